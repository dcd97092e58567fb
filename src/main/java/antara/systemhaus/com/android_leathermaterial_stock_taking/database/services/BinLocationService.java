/*
 * Read-only wrapper over the bin-location DAO, with every query limited by usuarioStamp. The
 * constructor gets the database through LocalDatabase.get and keeps its DAO. Both queries pass the
 * DAO's LiveData back unchanged, so callers observe the results rather than receiving them at
 * once.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.services;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.PosicaoDepositoDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;

import java.util.List;

public class BinLocationService {

    private LocalDatabase localDatabase;

    private PosicaoDepositoDAO posicaoDepositoDAO;

    public BinLocationService(Context context) {
        localDatabase = LocalDatabase.get(context);
        posicaoDepositoDAO = localDatabase.posicaoDepositoDAO();
    }

    /**
     * Looks up one bin by id, but only among rows stamped with the given user.
     */
    public LiveData<PosicaoDepositoLocal> getBinLocationById(Integer id, String usuarioStamp){
        return posicaoDepositoDAO.getBinLocationById(id, usuarioStamp);
    }

    public LiveData<List<PosicaoDepositoLocal>> getAllBins(String usuarioStamp) {
        return posicaoDepositoDAO.getAllBins(usuarioStamp);
    }
}
