/*
 * Background task that deletes the local login row for one user and then notifies a listener. The
 * DAO is resolved in the constructor. setFinishListener must be called before execute, because
 * doInBackground calls the listener without any check.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.services;

import android.content.Context;
import android.os.AsyncTask;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.LoginLocalDAO;
import antara.systemhaus.com.base.system.AsyncListener;

public class LocalDataFinishAsyncService extends AsyncTask {

    private LoginLocalDAO loginLocalDAO;

    private String usuarioStamp;

    private AsyncListener finishListener;

    public LocalDataFinishAsyncService(Context context, String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
        this.loginLocalDAO = LocalDatabase.get(context).loginLocalDAO();
    }

    public void setFinishListener(AsyncListener finishListener){
        this.finishListener = finishListener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        loginLocalDAO.deleteForUser(usuarioStamp);
        // Runs on the worker thread, so the listener must move any UI work to the main thread
        // itself.
        finishListener.happened();
        return null;
    }
}
