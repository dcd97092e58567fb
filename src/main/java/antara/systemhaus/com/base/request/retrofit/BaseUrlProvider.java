package antara.systemhaus.com.base.request.retrofit;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The server's URL, from the setting "pref_server_url"; a server on this device when unset.
 */
public class BaseUrlProvider {

    public static final String PREF_SERVER_URL = "pref_server_url";

    public static String get(Context context) {
        // Retrofit requires a base URL ending in "/". The default does, and a stored value must
        // too.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SERVER_URL, "http://localhost:8080/");
    }
}
