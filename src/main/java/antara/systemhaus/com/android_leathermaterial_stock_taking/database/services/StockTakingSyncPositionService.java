/*
 * Reads pending stock-taking items from the local database and prepares them for upload, and also
 * exposes sync progress and the sent-item log. The constructor takes every DAO from the one
 * LocalDatabase for the given Context. getNextPendingToSync loads a user's pending items and
 * stamps each with the company code and count number. It also swaps each item's local bin id for
 * the server bin id, using a bin list cached on first use. updateToSyncOK and setAllDataToPending
 * pass sync results or a full reset straight to the item DAO.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.services;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.LoginLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.PosicaoDepositoDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingItemLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.InventorySyncSentItemView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.PosicaoSyncStockTakingView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingItemDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.SyncResponseItemDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.ToSyncListDTO;

import java.util.List;

/**
 *
 * This class aims to represent and transfer data from the client machine to the server.
 * */
public class StockTakingSyncPositionService {

    private StockTakingItemLocalDAO stockTakingItemLocalDAO;
    private LocalDatabase localDatabase;
    private LoginLocalDAO loginLocalDAO;
    private StockTakingLocalDAO stockTakingLocalDAO;
    private PosicaoDepositoDAO posicaoDepositoDAO;

    /**
     * Bin list cached for the life of this service instance. It is filled on the first
     * getNextPendingToSync call and queried again only while it is null or empty.
     */
    private List<PosicaoDepositoLocal> allBinsDict;


    public StockTakingSyncPositionService(Context context){
        localDatabase = LocalDatabase.get(context);
        this.stockTakingItemLocalDAO = localDatabase.stockTakingItemLocalDAO();
        this.loginLocalDAO = localDatabase.loginLocalDAO();
        this.stockTakingLocalDAO = localDatabase.stockTakingLocalDAO();
        this.posicaoDepositoDAO = localDatabase.posicaoDepositoDAO();

    }


    public LiveData<PosicaoSyncStockTakingView> getCurrentPosition(String user){
        return stockTakingItemLocalDAO.getCurrentPosition(user);
    }

    public LiveData<List<InventorySyncSentItemView>> getLastSentSyncLog(String user){
        return stockTakingItemLocalDAO.getLastSentSyncLog(user);
    }

    /**
     * We may check if there some item to be synchronized
     * */
    public ToSyncListDTO getNextPendingToSync(String user){

        // The DAO decides which and how many items count as "next pending"; an empty list gives an
        // empty ToSyncListDTO.
        List<StockTakingItemDTO> pending = stockTakingItemLocalDAO.getNextPendingToSync(user);

        /**
         * We load data for mobile device if necessary
         */
        if(allBinsDict == null || allBinsDict.isEmpty()){
            // If this query returns an empty list, the cache stays empty and the query runs again
            // on the next call.
            allBinsDict = posicaoDepositoDAO.getAllBinsForUser(user);
        }

        // Both lookups are dereferenced inside the loop, so when any item is pending they must
        // find a row for this user, or a NullPointerException follows.
        LoginLocal loginLocal = loginLocalDAO.getForUser(user);
        StockTakingLocal localInventory = stockTakingLocalDAO.getForTheUser(user);

        /**
         * We fill in the company code and count number for each pending item
         * and replace the Bin ID with our server correspondent from antara system
         */
        for (StockTakingItemDTO st: pending) {
            st.setCdEmpresa(loginLocal.getCompanyCode());
            st.setNrContagem(localInventory.getNrContagem());

            // The same field is read as a local bin id and written back as the server's bin id. An
            // id with no matching bin becomes null.
            st.setIdPosicaoDepositoReal(getAntaraIdByLocalId(allBinsDict, st.getIdPosicaoDepositoReal()));
        }

        ToSyncListDTO toSync = new ToSyncListDTO();
        toSync.setPending(pending);

        return toSync;
    }

    /**
     * Linear scan that returns the server id of the first bin whose local id equals idLocal. For
     * example, a bin with id 7 and idPosicaoDeposito 1203 maps 7 to 1203. A null idLocal or no
     * match returns null.
     */
    private Integer getAntaraIdByLocalId(List<PosicaoDepositoLocal> allBins, Integer idLocal){

        if(idLocal == null) return null;

        for (PosicaoDepositoLocal bin:allBins) {
            // equals compares the boxed Integer values, which == would not reliably do.
            if( bin.getId().equals(idLocal) ) return bin.getIdPosicaoDeposito();
        }

        return null;
    }


    public void updateToSyncOK(SyncResponseItemDTO result) {

        // Only the item id from the response is used; nothing else in the result is read.
        stockTakingItemLocalDAO.updateToSyncOk(result.getItemId());
    }

    public void setAllDataToPending(){

        stockTakingItemLocalDAO.setAllDataToPending();
    }
}
