/*
 * Bundles one StockTakingDTO with a list of BinLocationDTO entries in a single object; both are
 * held by reference and are null until set, with no check linking the two.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

import java.util.List;

public class StockTakingDownloadDTO {


    private StockTakingDTO stockTaking;
    private List<BinLocationDTO> binLocations;

    public StockTakingDTO getStockTaking() {
        return stockTaking;
    }

    public void setStockTaking(StockTakingDTO stockTaking) {
        this.stockTaking = stockTaking;
    }

    public List<BinLocationDTO> getBinLocations() {
        return binLocations;
    }

    public void setBinLocations(List<BinLocationDTO> binLocations) {
        this.binLocations = binLocations;
    }
}
