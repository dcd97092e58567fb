/*
 * Contract for StockTakingLocal records per usuario. It covers insert and delete, and reads the
 * user's record either once, synchronously, or as observable LiveData.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import android.arch.lifecycle.LiveData;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;

public interface StockTakingLocalDAO {

    void insert(StockTakingLocal stockTakingLocal);

    LiveData<StockTakingLocal> getForTheUserLiveData(String usuario);

    StockTakingLocal getForTheUser(String usuario);

    public void deleteForUser(String usuario);

}
