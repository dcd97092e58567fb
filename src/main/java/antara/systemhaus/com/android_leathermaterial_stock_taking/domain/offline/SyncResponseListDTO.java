/*
 * Wraps a list of SyncResponseItemDTO entries, held and returned by reference and null until set.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

import java.util.List;

public class SyncResponseListDTO {

    private List<SyncResponseItemDTO> synckOk;

    public List<SyncResponseItemDTO> getSynckOk() {
        return synckOk;
    }

    public void setSynckOk(List<SyncResponseItemDTO> synckOk) {
        this.synckOk = synckOk;
    }
}
