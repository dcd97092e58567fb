/*
 * Looks up a login record stored on the device by user name, using the DAO of the local database.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.system;

import android.content.Context;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.LoginLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal;

public class OfflineLoginService {

    private LocalDatabase localDatabase;
    private LoginLocalDAO loginLocalDAO;

    /**
     * Opens the local database through LocalDatabase.get with the given context and keeps its
     * login DAO for later lookups.
     */
    public OfflineLoginService(Context context) {
        localDatabase = LocalDatabase.get(context);
        loginLocalDAO = localDatabase.loginLocalDAO();

    }

    /**
     * Passes the user name straight to the DAO.
     */
    public LoginLocal getForUser(String user) {
       return loginLocalDAO.getForUser(user);
    }
}
