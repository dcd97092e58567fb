/*
 * Wraps a list of StockTakingItemDTO entries, held by reference, so edits to the returned list
 * reach this object.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

import java.util.List;

public class ToSyncListDTO {

    private List<StockTakingItemDTO> pending;

    public List<StockTakingItemDTO> getPending() {
        return pending;
    }

    public void setPending(List<StockTakingItemDTO> pending) {
        this.pending = pending;
    }
}
