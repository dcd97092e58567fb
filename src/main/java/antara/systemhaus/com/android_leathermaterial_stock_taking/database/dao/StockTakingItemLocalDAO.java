/*
 * Contract for StockTakingItemLocal records. It inserts and updates one record, deletes by
 * usuario, and looks records up by a Long number or an Integer volume id, each within a usuario
 * and a stockTakingId. The sync-related methods return pending items as StockTakingItemDTO, mark
 * one item by its id, or reset all records. The LiveData methods expose view objects for the sync
 * log, the current position and the scan log of a usuario.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import android.arch.lifecycle.LiveData;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.InventorySyncSentItemView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.PosicaoSyncStockTakingView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.StockTakingLastScannedLogView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingItemDTO;

import java.util.List;

public interface StockTakingItemLocalDAO {

    public void insert(StockTakingItemLocal stockTakingItem);

    public void update(StockTakingItemLocal stockTakingItemLocal);

    public void deleteForUser(String usuario);

    public List<StockTakingItemLocal> findStockByNumber(Long billetNumber, String usuario, Integer stockTakingId);

    public List<StockTakingItemLocal> findStockByVolumeId(Integer volumeId, String usuario, Integer stockTakingId);


    public List<StockTakingItemDTO> getNextPendingToSync(String usuario);

    public LiveData<List<InventorySyncSentItemView>> getLastSentSyncLog(String usuario);

    public void setAllDataToPending();

    public void updateToSyncOk(Integer itemId);

    public LiveData<PosicaoSyncStockTakingView> getCurrentPosition(String usuario);

    public LiveData<List<StockTakingLastScannedLogView>> getDataForLog(String usuario);
}
