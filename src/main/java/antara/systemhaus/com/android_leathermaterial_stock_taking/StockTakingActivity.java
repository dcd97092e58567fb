/*
 * Hosts the stock-taking work as three tabs: counting, log and sync. A ViewPager drives the tabs,
 * and the tab header is linked to it. While this screen is active it also watches the current
 * local stock taking for the session user. If that value is null, it shows an error and logs off.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import antara.systemhaus.com.android_leathermaterial_stock_taking.component.ViewPagerAdapter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.StockTakingService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.fragments.LogFragment;
import antara.systemhaus.com.android_leathermaterial_stock_taking.fragments.StockTakingFragment;
import antara.systemhaus.com.android_leathermaterial_stock_taking.fragments.SyncFragment;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.util.UsuarioSession;

public class StockTakingActivity extends ActionBarActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private StockTakingService stockTakingService;

    @Override
    protected void initialize() {

        // The service is created with this activity as its context and is used here only to watch
        // the current local stock taking.
        stockTakingService = new StockTakingService(StockTakingActivity.this);

        //now check if there is an inventory
        stockTakingService.getCurrentStockTakingLiveData(UsuarioSession.getInstance().getUserName()).observe(this, new Observer<StockTakingLocal>() {
            @Override
            public void onChanged(StockTakingLocal stockTakingLocal) {
                // The observer is tied to this activity's lifecycle. A null value is treated as
                // "no stock taking stored for this user", which sends the user back to login with
                // the session cleared.
                if (stockTakingLocal == null) {
                    Toast.makeText(StockTakingActivity.this, getResources().getString(R.string.ERRO_INESPERADO), Toast.LENGTH_LONG).show();
                    logoff();
                }
            }
        });

        tabLayout = findViewById(R.id.tabsHeader);
        viewPager = findViewById(R.id.fragmet_place);

        //*********  ViewPager Setup
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        //*********  Add Fragments
        adapter.addFragment(new StockTakingFragment(), getResources().getString(R.string.INVENTARIO));
        adapter.addFragment(new LogFragment(), getResources().getString(R.string.LOG));
        adapter.addFragment(new SyncFragment(), getResources().getString(R.string.SYNC));

        //************ Set Up Adapter
        viewPager.setAdapter(adapter);

        //************ Setup with ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Public so other code can call it. Logging out before startActivity means MainActivity opens
     * with no user in the session.
     */
    public void logoff() {
        Intent mainIntent = new Intent(StockTakingActivity.this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // se o usuário sair deve ter sua sessão limpa
        UsuarioSession.getInstance().logOut();
        startActivity(mainIntent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_stock_taking;
    }
}
