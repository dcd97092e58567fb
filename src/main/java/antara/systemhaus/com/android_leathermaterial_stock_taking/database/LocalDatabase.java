/*
 * Declares the app's Room database as an abstract class with one DAO accessor per data area, and
 * hands out a single process-wide instance so every caller shares one open helper and its change
 * tracking.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.LoginLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.PosicaoDepositoDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingItemLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingLocalDAO;

public abstract class LocalDatabase extends RoomDatabase {

    private static volatile LocalDatabase INSTANCE;

    /**
     * Double-checked locking on the volatile field builds the database once; the Context is only
     * read on that first call, and later calls return the same instance whatever context they
     * pass.
     */
    public static LocalDatabase get(Context c) {
        if (INSTANCE == null)
            synchronized (LocalDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(c, LocalDatabase.class, "LStockTakingV5.7-b.db").build();
                }
            }
        return INSTANCE;
    }

    public abstract LoginLocalDAO loginLocalDAO();

    public abstract StockTakingLocalDAO stockTakingLocalDAO();

    public abstract StockTakingItemLocalDAO stockTakingItemLocalDAO();

    public abstract PosicaoDepositoDAO posicaoDepositoDAO();
}
