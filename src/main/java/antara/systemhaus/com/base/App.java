package antara.systemhaus.com.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import antara.systemhaus.com.base.system.OnlineOffline;

/**
 * The application: keeps itself at hand so that any part can ask for the device's network state.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so that getOnlineOfflineStatus works. Calling it before the application's
        // onCreate fails on the null instance.
        instance = this;
    }

    public static OnlineOffline getOnlineOfflineStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network at all counts as OFFLINE.
        return activeNetwork != null && activeNetwork.isConnected() ? OnlineOffline.ONLINE : OnlineOffline.OFFLINE;
    }
}
