/*
 * Pairs a flow string with a list of OpenStockTakingDTO entries; the list reference is stored and
 * returned as is, so changes made to a returned list show up in this object.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

import java.util.List;

public class OpenStockTakingListDTO {


    private String stockTakingFlow;
    /**
     * Public, so it can be read or replaced directly without going through the accessors.
     */
    public List<OpenStockTakingDTO> stockTakings;


    public String getStockTakingFlow() {
        return stockTakingFlow;
    }

    public void setStockTakingFlow(String stockTakingFlow) {
        this.stockTakingFlow = stockTakingFlow;
    }

    public List<OpenStockTakingDTO> getStockTakings() {
        return stockTakings;
    }

    public void setStockTakings(List<OpenStockTakingDTO> stockTakings) {
        this.stockTakings = stockTakings;
    }
}
