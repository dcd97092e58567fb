/*
 * Runs the stock-taking sync screen: a status summary with a progress bar, an online/offline label
 * and a list of recently sent items, all fed by LiveData queries that
 * StockTakingSyncPositionService runs for the session user. The sync button starts a worker thread
 * that takes pending batches from the local service, posts each one through
 * StockTakingWebservice.sync and marks the confirmed items as transmitted. Meanwhile a one-second
 * timer re-runs the status refresh on the UI thread. The finish button checks the last observed
 * counts, asks for confirmation, then runs the local finish task, whose listener logs the user
 * off. onCreate must create the service before onStart and the button handlers use it.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.StockTakingActivity;
import antara.systemhaus.com.android_leathermaterial_stock_taking.component.InventorySyncSentListAdapter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.LocalDataFinishAsyncService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.StockTakingSyncPositionService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.InventorySyncSentItemView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.PosicaoSyncStockTakingView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.SyncResponseItemDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.SyncResponseListDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.ToSyncListDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.repository.StockTakingWebservice;
import antara.systemhaus.com.base.App;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.system.AsyncListener;
import antara.systemhaus.com.base.system.OnlineOffline;
import antara.systemhaus.com.base.util.UsuarioSession;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SyncFragment extends Fragment {

    private StockTakingSyncPositionService stockTakingSyncPositionService;
    private ListView syncLastSentList;
    private TextView resumoSyncStatusLabel;
    private TextView onlineOfflineLabel;
    private ProgressBar progressBarSync;
    /**
     * Latest position delivered by the observer in updateSyncStatus; it stays null until the first
     * non-null value arrives, and both button actions read it to decide what to do.
     */
    private PosicaoSyncStockTakingView currentSyncStatus;
    private Button syncButtom;
    private Button btnFinalizarInventario;
    /**
     * Kept so the next refresh can remove the observers it attached; both queries are assigned in
     * the same call, so checking currentPosition alone also covers lastSentSyncLog.
     */
    private LiveData<PosicaoSyncStockTakingView> currentPosition;
    private LiveData<List<InventorySyncSentItemView>> lastSentSyncLog;

    /**
     * The button stays disabled for the whole run and is re-enabled on each early return and when
     * the worker thread ends, so a second tap cannot start a parallel upload.
     */
    private void actionSyncToAntara() {
        syncButtom.setEnabled(false);

        if(OnlineOffline.OFFLINE.equals(App.getOnlineOfflineStatus())) {
            Toast.makeText(getContext(), getString(R.string.VOCE_ESTA_OFFLINE), Toast.LENGTH_LONG).show();
            syncButtom.setEnabled(true);
            return;
        } else if(currentSyncStatus != null && currentSyncStatus.getTotalTransmittedItems().equals(currentSyncStatus.getTotalScannedItems())){
            Toast.makeText(getContext(), getString(R.string.NAO_HA_ITENS_PENDENTES_DE_ENVIO), Toast.LENGTH_LONG).show();
            syncButtom.setEnabled(true);
            return;
        }

        Toast.makeText(getContext(), getString(R.string.INICIANDO), Toast.LENGTH_LONG).show();
        // The timer's first refresh comes after 1000 ms, then one follows every 1000 ms until the
        // worker thread cancels it, so the counts move while batches are confirmed.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The status refresh touches views and LiveData, so it must run on the UI thread
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSyncStatus();
                    }
                });
            }
        }, 1000, 1000);

        // Refreshes once at once, so the screen does not wait a full second for the first update.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateSyncStatus();
            }
        });

        // Runs the upload loop on its own thread, so the screen and the timer's refreshes go on
        // during the transfer; the timer is cancelled and the button re-enabled when it ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass fetches the next pending batch and sends it, until no batch is left,
                // the app reports being offline or the screen is gone.
                ToSyncListDTO toSyncListDTO = stockTakingSyncPositionService.getNextPendingToSync(UsuarioSession.getInstance().getUserName());
                // The online state and isAdded are checked before each batch, so going offline or
                // leaving the screen stops the run after the batch in progress.
                while(
                        toSyncListDTO != null &&
                                toSyncListDTO.getPending() != null &&
                                ! toSyncListDTO.getPending().isEmpty() &&
                        OnlineOffline.ONLINE.equals(App.getOnlineOfflineStatus()) &&
                        isAdded()
                        ) {
                    // Blocks this worker thread until the server answers or the request fails.
                    SyncResponseListDTO syncResponseListDTO = intagratePendingToAntara(toSyncListDTO);
                    // A failed request, or a batch of which the server took nothing, ends the run
                    // instead of sending the same batch again; those items stay pending.
                    if (syncResponseListDTO.getSynckOk() == null || syncResponseListDTO.getSynckOk().isEmpty())
                        break;
                    // Only the items the server confirmed are marked, so the next query returns
                    // whatever is still pending.
                    updatedLocaDbToTransmittedOk(syncResponseListDTO.getSynckOk());
                    toSyncListDTO = stockTakingSyncPositionService.getNextPendingToSync(UsuarioSession.getInstance().getUserName());
                }
                // Cancelling stops the periodic refreshes; the button is re-enabled through post
                // because this thread may not touch views.
                timer.cancel();
                syncButtom.post(new Runnable() {
                    @Override
                    public void run() {
                        syncButtom.setEnabled(true);
                    }
                });
            }
        }).start();
    }

    private void updatedLocaDbToTransmittedOk(List<SyncResponseItemDTO> synckOk) {

        for (SyncResponseItemDTO item : synckOk) {
            stockTakingSyncPositionService.updateToSyncOK(item);
        }
    }

    /**
     * Builds a Retrofit client for the base URL supplied for the context and runs the call
     * synchronously with execute, which is why it is called only from the worker thread and never
     * on the main thread.
     */
    private SyncResponseListDTO intagratePendingToAntara(ToSyncListDTO toSyncListDTO) {
        try {

            Retrofit retrofit = ServiceFactory.get(BaseUrlProvider.get(getContext()));
            StockTakingWebservice stockTakingWebservice = retrofit.create(StockTakingWebservice.class);
            Call<RequestResult<SyncResponseListDTO> > syncResponseListCall = stockTakingWebservice.sync(toSyncListDTO);

            Response<RequestResult<SyncResponseListDTO>> response = syncResponseListCall.execute();
            RequestResult<SyncResponseListDTO> body = response.body();
            // A response without a body, such as an HTTP error, is a failure like the one below.
            if (body != null)
                return body.getResult();
        } catch (IOException ex) {
            // A network failure is printed and falls through to the empty response below.
            ex.printStackTrace();
        }
        // A failed request yields a response without confirmed items, which ends the upload loop.
        return new SyncResponseListDTO();
    }

    /**
     * getView returns the layout inflated in onCreateView, so the views and click handlers are
     * bound once per created view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resumoSyncStatusLabel = getView().findViewById(R.id.resumoSyncStatusLabel);
        onlineOfflineLabel = getView().findViewById(R.id.onlineOfflineLabel);
        progressBarSync = getView().findViewById(R.id.progressBarSync);

        syncButtom = getView().findViewById(R.id.syncButtom);
        syncButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSyncToAntara();
            }
        });

        syncLastSentList = getView().findViewById(R.id.syncLastSentList);

        btnFinalizarInventario = getView().findViewById(R.id.btnFinalizarInventario);
        btnFinalizarInventario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askUserFinalizarInventario();
            }
        });
    }

    /**
     * The service is built here because every later step, from onStart's refresh to the sync loop,
     * reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockTakingSyncPositionService = new StockTakingSyncPositionService(getContext());
    }
    /**
     * Runs after the local finish task completes and logs the user off through the host
     * StockTakingActivity, unless the screen has been left in the meantime.
     */
    AsyncListener onFinishListener = new AsyncListener() {
        @Override
        public void happened() {
            Activity activity = getActivity();
            if (activity != null)
                ((StockTakingActivity) activity).logoff();
        }
    };

    /**
     * The listener is set before execute, so the task's completion reaches onFinishListener and
     * the logoff.
     */
    private void actionFinalizarInventario() {
        LocalDataFinishAsyncService localDataFinishAsyncService = new LocalDataFinishAsyncService(getContext(), UsuarioSession.getInstance().getUserName());
        localDataFinishAsyncService.setFinishListener(onFinishListener);
        localDataFinishAsyncService.execute();
    }
    /**
     * Picks one of two confirmation dialogs from the last observed counts: with 100 expected and
     * 100 transmitted the plain one is shown, with 80 transmitted the warning that not all items
     * are sent. Either way, "yes" runs actionFinalizarInventario and "no" only closes the dialog.
     */
    private void askUserFinalizarInventario() {
        if(currentSyncStatus == null) {
            // Without an observed status there are no counts to compare, so no dialog is offered.
            Toast.makeText(getContext(), "There are no currentSyncStatus set", Toast.LENGTH_LONG).show();
            return;

        } else if(currentSyncStatus.getTotalTransmittedItems() >= currentSyncStatus.getTotalExpectedItems()) {
            new AlertDialog.Builder(getContext())
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(getResources().getString(R.string.FINALIZAR_INVENTARIO))
                    .setMessage(getResources().getString(R.string.DESEJA_CONTINUAR))
                    .setNegativeButton(getResources().getString(R.string.NAO), null)
                    .setPositiveButton(getResources().getString(R.string.SIM), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            actionFinalizarInventario();
                        }
                    })
                    .show();
            return;
        }

        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(getResources().getString(R.string.DESEJA_CONTINUAR))
                .setMessage(getResources().getString(R.string.NEM_TODOS_OS_ITENS_ESTAO_ENVIADOS_DESEJA_MESMO_FINALIZAR))
                .setNegativeButton(getResources().getString(R.string.NAO), null)
                .setPositiveButton(getResources().getString(R.string.SIM), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        actionFinalizarInventario();
                    }
                })
                .show();
    }

    /**
     * Each call observes fresh queries and drops the observers of the previous call, so repeated
     * calls from the timer leave one observer per query.
     */
    private void updateSyncStatus() {
        if (currentPosition != null) {
            currentPosition.removeObservers(this);
            lastSentSyncLog.removeObservers(this);
        }
        currentPosition = stockTakingSyncPositionService.getCurrentPosition(UsuarioSession.getInstance().getUserName());
        currentPosition.observe(this, new Observer<PosicaoSyncStockTakingView>() {
            @Override
            public void onChanged(PosicaoSyncStockTakingView posicaoSyncStockTakingView) {
                // A null value is skipped, so currentSyncStatus keeps the last real position.
                if(posicaoSyncStockTakingView == null) {
                    return;
                }
                String totalInventario = getResources().getString(R.string.TOTAL_INVENTARIO);
                String totalInventarioValue = String.valueOf(posicaoSyncStockTakingView.getTotalExpectedItems());
                String totalLidos = getResources().getString(R.string.TOTAL_LIDOS);
                String totalLidosValue = String.valueOf(posicaoSyncStockTakingView.getTotalScannedItems());
                String totalEnviados = getResources().getString(R.string.TOTAL_ENVIADOS);
                String totalEnviadosValue = String.valueOf(posicaoSyncStockTakingView.getTotalTransmittedItems());

                // Builds HTML such as "<label>: 100 <label>: 80<br/><b><label>: 60</b>", with the
                // transmitted count on its own bold line.
                String format = totalInventario +": "+ totalInventarioValue +" "+ totalLidos + ": "+totalLidosValue+"<br/><b>"+ totalEnviados + ": "+totalEnviadosValue+"</b>";
                resumoSyncStatusLabel.setText(Html.fromHtml(format));
                // The maximum is the expected total and the progress is the transmitted count; for
                // example, 60 of 100 fills the bar to 60%.
                progressBarSync.setMax(posicaoSyncStockTakingView.getTotalExpectedItems());
                progressBarSync.setProgress(posicaoSyncStockTakingView.getTotalTransmittedItems());
                currentSyncStatus = posicaoSyncStockTakingView;
            }
        });

        // A null status takes the else branch, so an unknown state is shown as offline.
        if(App.getOnlineOfflineStatus() != null && OnlineOffline.ONLINE.equals(App.getOnlineOfflineStatus())) {
            onlineOfflineLabel.setText(getString(R.string.ONLINE));
            onlineOfflineLabel.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.presence_online, 0, 0, 0);
        } else {
            onlineOfflineLabel.setText(getString(R.string.OFFLINE));
            onlineOfflineLabel.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.presence_offline, 0, 0, 0);
        }

        lastSentSyncLog = stockTakingSyncPositionService.getLastSentSyncLog(UsuarioSession.getInstance().getUserName());
        lastSentSyncLog.observe(this, new Observer<List<InventorySyncSentItemView>>() {
            @Override
            public void onChanged(List<InventorySyncSentItemView> inventorySyncSentLastItems) {
                // An empty or null log keeps the previous adapter, so the list does not blank out
                // between refreshes.
                if(inventorySyncSentLastItems == null || inventorySyncSentLastItems.isEmpty()) {
                    return;
                }
                // A new adapter is built for each change, so the list always shows exactly the
                // latest query result.
                InventorySyncSentListAdapter adapter = new InventorySyncSentListAdapter(getContext(), inventorySyncSentLastItems);
                syncLastSentList.setAdapter(adapter);
            }
        });
    }

    /**
     * Refreshes each time the fragment starts; because the observers are bound to this fragment's
     * lifecycle, they receive no values while it is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateSyncStatus();
    }

    /**
     * Passes false so the layout is not attached here; the fragment manager adds the returned view
     * to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sync, container, false);
    }
}
