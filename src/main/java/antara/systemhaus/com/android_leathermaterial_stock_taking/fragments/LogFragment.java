/*
 * Shows the session user's stock-taking progress (expected versus scanned totals) and a list of
 * recently scanned items, both fed by LiveData queries. Services are built in onCreate and views
 * are bound in onViewCreated. After that, searchUpdatedLogs runs on every onStart and on each
 * refresh-button press. Each run replaces the two LiveData sources and their observers, which then
 * update the text view and the list on every emission.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.fragments;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.component.InventoryLogListAdapter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.StockTakingItemService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.StockTakingSyncPositionService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.PosicaoSyncStockTakingView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.StockTakingLastScannedLogView;
import antara.systemhaus.com.base.util.UsuarioSession;

import java.util.List;

public class LogFragment extends Fragment {

    private StockTakingItemService stockTakingItemService;
    private StockTakingSyncPositionService stockTakingSyncPositionService;
    private ListView logScannedListView;
    private TextView tvStatistictsLidos;
    private Button btnAtualizarLogs;
    /**
     * Both LiveData references are kept only so the next refresh can detach their observers.
     */
    private LiveData<PosicaoSyncStockTakingView> currentPosition;
    private LiveData<List<StockTakingLastScannedLogView>> dataForLog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.tvStatistictsLidos = getView().findViewById(R.id.tvStatistictsLidos);
        this.logScannedListView = getView().findViewById(R.id.logScannedListView);
        this.btnAtualizarLogs = getView().findViewById(R.id.btnAtualizarLogs);

        this.btnAtualizarLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchUpdatedLogs();
                // The toast appears as soon as the new queries are registered, not after their
                // data arrives.
                Toast.makeText(getContext(), getString(R.string.OK), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These must exist before onStart, since searchUpdatedLogs uses them on its first call.
        this.stockTakingItemService = new StockTakingItemService(getContext());
        this.stockTakingSyncPositionService = new StockTakingSyncPositionService(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        searchUpdatedLogs();
    }

    private void searchUpdatedLogs() {
        // Each call drops the observers of the previous one, so pressing the refresh button
        // repeatedly leaves one observer per query.
        if (currentPosition != null) {
            // Both sources are assigned together below, so a non-null currentPosition implies
            // dataForLog is non-null too.
            currentPosition.removeObservers(this);
            dataForLog.removeObservers(this);
        }
        // Queries are keyed by the session user name read at call time, so a refresh picks up a
        // changed session user.
        currentPosition = this.stockTakingSyncPositionService.getCurrentPosition(UsuarioSession.getInstance().getUserName());
        currentPosition.observe(this, new Observer<PosicaoSyncStockTakingView>() {
                    @Override
                    public void onChanged(PosicaoSyncStockTakingView posicaoSyncStockTakingView) {
                        // A null emission leaves the previously shown totals untouched.
                        if (posicaoSyncStockTakingView == null) {
                            return;
                        }

                        String totalInventario = getResources().getString(R.string.TOTAL_INVENTARIO);
                        String itensTotal = String.valueOf(posicaoSyncStockTakingView.getTotalExpectedItems());
                        String totalLidos = getResources().getString(R.string.TOTAL_LIDOS);
                        String itensLidos = String.valueOf(posicaoSyncStockTakingView.getTotalScannedItems());

                        // For example, 120 expected and 45 scanned items give "<TOTAL_INVENTARIO
                        // text>: 120 <TOTAL_LIDOS text>: 45", with the labels taken from string
                        // resources.
                        tvStatistictsLidos.setText(totalInventario + ": " + itensTotal + " " +
                        totalLidos + ": " + itensLidos);
                    }
                });

        dataForLog = this.stockTakingItemService.getDataForLog(UsuarioSession.getInstance().getUserName());
        dataForLog.observe(this, new Observer<List<StockTakingLastScannedLogView>>() {
                    @Override
                    public void onChanged(List<StockTakingLastScannedLogView> stockTakingLastScannedLogViews) {
                        // An empty or null list keeps the old adapter, so earlier log entries stay
                        // visible rather than the list being cleared.
                        if (stockTakingLastScannedLogViews == null || stockTakingLastScannedLogViews.isEmpty()) {
                            return;
                        }

                        // A fresh adapter is built on each non-empty emission instead of updating
                        // the existing one.
                        InventoryLogListAdapter inventoryLogListAdapter = new InventoryLogListAdapter(getContext(), stockTakingLastScannedLogViews);
                        logScannedListView.setAdapter(inventoryLogListAdapter);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_log, container, false);
    }
}
