/*
 * Read-only access to the user's current local stock taking. The constructor takes the DAO from
 * the shared LocalDatabase, and the single query passes its LiveData back unchanged, so callers
 * observe the row instead of receiving it at once.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.services;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;

public class StockTakingService {

    private LocalDatabase localDatabase;

    private StockTakingLocalDAO stockTakingLocalDAO;

    public StockTakingService(Context context) {
        localDatabase = LocalDatabase.get(context);
        stockTakingLocalDAO = localDatabase.stockTakingLocalDAO();
    }

    public LiveData<StockTakingLocal> getCurrentStockTakingLiveData(String usuarioStamp){
        return stockTakingLocalDAO.getForTheUserLiveData(usuarioStamp);
    }
}
