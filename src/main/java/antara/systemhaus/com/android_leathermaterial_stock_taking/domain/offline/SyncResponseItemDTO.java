/*
 * Pairs an idBinLocationInventoryDetail with an itemId, the same two ids StockTakingItemDTO holds,
 * so a response entry can be matched to an item by both values together.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

public class SyncResponseItemDTO {

    private Integer idBinLocationInventoryDetail;
    private Integer itemId;

    public Integer getIdBinLocationInventoryDetail() {
        return idBinLocationInventoryDetail;
    }

    public void setIdBinLocationInventoryDetail(Integer idBinLocationInventoryDetail) {
        this.idBinLocationInventoryDetail = idBinLocationInventoryDetail;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
