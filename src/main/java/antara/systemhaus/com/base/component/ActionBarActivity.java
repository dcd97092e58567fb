/*
 * Gives each screen the same start. The layout is set before initialize runs, so subclasses can
 * find their views there. The request manager is also created first, so requests may start from
 * initialize.
 */
package antara.systemhaus.com.base.component;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ProgressBar;

import antara.systemhaus.com.base.request.retrofit.RequestManager;

/**
 * A screen with an action bar: it shows getLayout(), then calls initialize(), and offers a request
 * manager and a busy sign in the action bar.
 */
public abstract class ActionBarActivity extends AppCompatActivity {

    private RequestManager requestManager;
    private ProgressBar busySign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        requestManager = new RequestManager(this);
        initialize();
    }

    protected abstract void initialize();

    public abstract int getLayout();

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public void setShowProgress(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar the busy sign is silently not shown.
        if (actionBar == null)
            return;
        // The busy sign is built and set as the custom view once, on first use. Later calls only
        // switch that view on or off.
        if (busySign == null) {
            busySign = new ProgressBar(this);
            busySign.setIndeterminate(true);
            actionBar.setCustomView(busySign, new ActionBar.LayoutParams(Gravity.END));
        }
        actionBar.setDisplayShowCustomEnabled(show);
    }
}
