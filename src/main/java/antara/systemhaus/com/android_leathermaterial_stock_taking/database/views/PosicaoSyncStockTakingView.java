/*
 * Progress totals for a user's inventory, delivered as LiveData by
 * StockTakingSyncPositionService.getCurrentPosition.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.views;

public class PosicaoSyncStockTakingView {

    private Integer idInventario;

    /**
     * The totals are boxed Integers and may be null if the query leaves them unset, so callers
     * must check before unboxing or doing arithmetic.
     */
    private Integer totalExpectedItems;
    private Integer totalScannedItems;
    private Integer totalTransmittedItems;

    public Integer getIdInventario() {
        return idInventario;
    }

    public void setIdInventario(Integer idInventario) {
        this.idInventario = idInventario;
    }

    public Integer getTotalExpectedItems() {
        return totalExpectedItems;
    }

    public void setTotalExpectedItems(Integer totalExpectedItems) {
        this.totalExpectedItems = totalExpectedItems;
    }

    public Integer getTotalScannedItems() {
        return totalScannedItems;
    }

    public void setTotalScannedItems(Integer totalScannedItems) {
        this.totalScannedItems = totalScannedItems;
    }

    public Integer getTotalTransmittedItems() {
        return totalTransmittedItems;
    }

    public void setTotalTransmittedItems(Integer totalTransmittedItems) {
        this.totalTransmittedItems = totalTransmittedItems;
    }
}
