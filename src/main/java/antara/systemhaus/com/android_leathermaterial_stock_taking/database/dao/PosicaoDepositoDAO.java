/*
 * Contract for PosicaoDepositoLocal records scoped by a usuario string. It covers insert, delete
 * per user, one record by id as LiveData, and all records either as LiveData or as a plain
 * synchronous list.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import android.arch.lifecycle.LiveData;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;

import java.util.List;

public interface PosicaoDepositoDAO {

    void insert(PosicaoDepositoLocal posicaoDepositoLocal);

    public void deleteForUser(String usuario);

    public LiveData<PosicaoDepositoLocal> getBinLocationById(Integer binLocId, String usuario);

    public LiveData<List<PosicaoDepositoLocal>> getAllBins(String usuario);

    public List<PosicaoDepositoLocal> getAllBinsForUser(String usuario);
}
