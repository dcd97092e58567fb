/*
 * Decides which local item row a volume scan should fill during a stock taking. The two lookup
 * methods fetch the user's items for a volume, pass them to aplicaRegrasLeituraVolume, and tag the
 * chosen item with the scanned text. insert and update hand the result back to the DAO, and
 * getDataForLog exposes the scan log as LiveData.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.services;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingItemLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemStatusEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.StockTakingLastScannedLogView;

import java.util.List;

public class StockTakingItemService {

    private LocalDatabase localDatabase;

    private StockTakingItemLocalDAO stockTakingItemLocalDAO;

    public StockTakingItemService(Context context) {
        localDatabase = LocalDatabase.get(context);
        stockTakingItemLocalDAO = localDatabase.stockTakingItemLocalDAO();
    }

    public LiveData<List<StockTakingLastScannedLogView>> getDataForLog(String usuarioStamp) {
        return stockTakingItemLocalDAO.getDataForLog(usuarioStamp);
    }

    /**
     * Picks the row for a new scan. The first item with no scan time is returned as it is, so each
     * pending row of an expected volume is filled once. With no items, it builds a new item
     * flagged as an unexpected volume, with no volume data. If every item is already scanned, it
     * builds a new unsaved row that copies the first item's volume, quantities, units, bin and
     * executor, so a repeat scan becomes an extra row.
     */
    private StockTakingItemLocal aplicaRegrasLeituraVolume(List<StockTakingItemLocal> stockTakingItems, StockTakingLocal stockTaking, String usuarioStamp) {
        for(StockTakingItemLocal item : stockTakingItems) {
            if(item.getDtHoraScan() == null){
                item.setLocalUnexpectedVolume(false);
                // The existing row keeps its id, so the caller should update it rather than insert
                // it.
                return item;
            }
        }

        if(stockTakingItems == null || stockTakingItems.isEmpty() || stockTakingItems.get(0).getDtHoraScan() == null) {
            // The unexpected item takes the scanning user as its target executor and links only to
            // the stock taking itself.
            StockTakingItemLocal item = new StockTakingItemLocal();
            item.setLocalUnexpectedVolume(true);
            item.setId(null);
            item.setIdBinLocationInventoryDetail(null);
            item.setStockTakingLocalId(stockTaking.getId());
            item.setIdBinLocationInventory(stockTaking.getIdBinLocationInventory());
            item.setTargetExecutor(usuarioStamp);
            item.setUsuarioStamp(usuarioStamp);
            item.setVerifyQuantity(false);
            item.setSituacaoSync(StockTakingItemStatusEnum.LOCAL);
            item.setDtHoraScan(null);

            return item;
        }

        StockTakingItemLocal previousItem = stockTakingItems.get(0);

        // A null id and a null detail id mark this copy as a new row to insert, separate from the
        // planned inventory detail.
        StockTakingItemLocal item = new StockTakingItemLocal();
        item.setLocalUnexpectedVolume(false);
        item.setId(null);
        item.setStockTakingLocalId(stockTaking.getId());
        item.setIdBinLocationInventory(stockTaking.getIdBinLocationInventory());
        item.setIdBinLocationInventoryDetail(null);
        item.setIdVolume(previousItem.getIdVolume());
        item.setNrVolume(previousItem.getNrVolume());
        item.setNrAnoVolume(previousItem.getNrAnoVolume());
        item.setNmEmbalagemVolume(previousItem.getNmEmbalagemVolume());
        item.setCdUnidadeMedidoMain(previousItem.getCdUnidadeMedidoMain());
        item.setCdUnidadeMedidaManagerial(previousItem.getCdUnidadeMedidaManagerial());
        item.setIdPosicaoDeposito(previousItem.getIdPosicaoDeposito());
        item.setMainQuantity(previousItem.getMainQuantity());
        item.setManagerialQuantity(previousItem.getManagerialQuantity());
        item.setTargetExecutor(previousItem.getTargetExecutor());
        item.setUsuarioStamp(previousItem.getUsuarioStamp());
        item.setIdPosicaoDeposito(previousItem.getIdPosicaoDeposito());
        item.setVerifyQuantity(false);
        item.setSituacaoSync(StockTakingItemStatusEnum.LOCAL);
        item.setDtHoraScan(null);

        return item;
    }

    public StockTakingItemLocal getStockTakingByVolumeNumber(Long volumeNumber, String usuarioStamp, StockTakingLocal stockTaking) {
        List<StockTakingItemLocal> stockTakingItems = stockTakingItemLocalDAO.findStockByNumber(volumeNumber, usuarioStamp, stockTaking.getId());
        StockTakingItemLocal item = aplicaRegrasLeituraVolume(stockTakingItems, stockTaking, usuarioStamp);
        // For example, volume number 1234 gives the scan text "TA1234".
        item.setVolumeScan("TA" + volumeNumber);
        return item;
    }

    public StockTakingItemLocal getStockTakingByVolumeId(Integer id, String usuarioStamp, StockTakingLocal stockTaking) {
        List<StockTakingItemLocal> stockTakingItems = stockTakingItemLocalDAO.findStockByVolumeId(id, usuarioStamp, stockTaking.getId());
        StockTakingItemLocal item = aplicaRegrasLeituraVolume(stockTakingItems, stockTaking, usuarioStamp);
        // For example, id 56 gives "VO56", so scans by volume id stay distinct from scans by
        // number.
        item.setVolumeScan("VO" + id);
        return item;
    }

    public void insert(StockTakingItemLocal stockTakingItem) {
        stockTakingItemLocalDAO.insert(stockTakingItem);
    }

    public void update(StockTakingItemLocal stockTakingItem) {
        stockTakingItemLocalDAO.update(stockTakingItem);
    }
}
