package antara.systemhaus.com.base;

import android.util.Log;

import antara.systemhaus.com.base.domain.AndroidAppMethodResultEnum;
import antara.systemhaus.com.base.domain.AppProfileEntranceView;

/**
 * Records how an entrance into the app (a login, for example) ended and publishes it to the
 * device log.
 */
public class AndroidProfiler {

    /**
     * The entrance is finished first, so the logged line carries its end time, result and message.
     */
    public static void finishEntranceAndPublish(AppProfileEntranceView entrance, AndroidAppMethodResultEnum result, String message) {
        entrance.finish(result, message);
        Log.i("AndroidProfiler", entrance.toString());
    }
}
