package antara.systemhaus.com.android_leathermaterial_stock_taking;

import android.app.Activity;
import android.content.Intent;

import antara.systemhaus.com.android_leathermaterial_stock_taking.system.OfflineLoginProvider;
import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.component.ActionBarActivity;

/**
 * The start: opens the login screen with the app's offline-first login; an online login goes on to
 * the choice of a stock taking. Logging off comes back here, which opens the login again.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * Request code of the login screen; only its result decides whether this screen closes.
     */
    private static final int LOGIN = 1;

    @Override
    protected void initialize() {
        Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
        // Both extras are class names. The login screen creates the provider by reflection, so the
        // provider needs a public no-argument constructor.
        loginIntent.putExtra(LoginActivity.EXTRA_LOGIN_PROVIDER, OfflineLoginProvider.class.getName());
        loginIntent.putExtra(LoginActivity.EXTRA_NEXT_ACTIVITY, ChooseStockTakingFromListActivity.class.getName());
        startActivityForResult(loginIntent, LOGIN);
    }

    /** Leaving the login screen without logging in leaves the app. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. Any result but RESULT_OK counts as not logged in,
        // including the default RESULT_CANCELED.
        if (requestCode == LOGIN && resultCode != Activity.RESULT_OK)
            finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }
}
