/*
 * Shows the open stock takings for the logged-in user and company, and prepares the chosen one for
 * offline counting. On start, initialize requests the list from the web service and fills the list
 * view. Tapping an item opens a yes/no dialog. Confirming disables the list and downloads that
 * stock taking. The download result goes to LocalDataSetupAsyncService along with the progress
 * views, and its finish listener opens StockTakingActivity. The back button logs the user off
 * instead of closing the screen.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import antara.systemhaus.com.android_leathermaterial_stock_taking.component.SelectionInventoryFromListAdapter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.LocalDataSetupAsyncService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.DefaultRequestFilter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.OpenStockTakingDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.OpenStockTakingListDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingDownloadDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.repository.StockTakingWebservice;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.system.AsyncListener;
import antara.systemhaus.com.base.util.UsuarioSession;

public class ChooseStockTakingFromListActivity extends ActionBarActivity {

    /**
     * Holds the last list response. It is null until the first request answers. It also supplies
     * the flow value passed along with whichever item is tapped.
     */
    private OpenStockTakingListDTO responseValue = null;

    /**
     * The progress bar and message are handed to the local setup service, which drives them while
     * the download is stored.
     */
    public ProgressBar progressVisual;

    public TextView tvProgressMessage;

    @Override
    protected void initialize() {
        tvProgressMessage = findViewById(R.id.progressMessage);
        // The message and bar are reset before any request, so the screen starts at 0 with the
        // starting text.
        tvProgressMessage.setText(getResources().getString(R.string.INICIANDO));
        progressVisual= findViewById(R.id.progressVisual);
        progressVisual.setProgress(0);

        final ListView posicoesArmazem = findViewById(R.id.choose_stock_taking_list);
        posicoesArmazem.setEnabled(true);

        // The service is built from the base URL that BaseUrlProvider gives for this context.
        // setupOfflineProcess builds it the same way for the download.
        StockTakingWebservice stockTakingWebservice = ServiceFactory.get(BaseUrlProvider.get(this)).create(StockTakingWebservice.class);
        // The call is only prepared here and runs on execute(). The filter limits the result to
        // the current user name and logged company taken from the session.
        getRequestManager().lazyCall(stockTakingWebservice.getStockAudits(filter())).onResponse(new LazyCall.Consumer<RequestResult<OpenStockTakingListDTO>>() {

            @Override
            public void accept(RequestResult<OpenStockTakingListDTO> listRequestResult) {
                setShowProgress(false);
                responseValue = listRequestResult.getResult();
                // With an empty list no adapter is set, so the list stays empty and only a short
                // toast tells the user there is nothing open.
                if (responseValue.getStockTakings().isEmpty()) {
                    Toast.makeText(ChooseStockTakingFromListActivity.this,getResources().getString(R.string.NAO_HA_INVENTARIOS_ABERTOS),Toast.LENGTH_SHORT).show();
                } else {
                    ListView list = findViewById(R.id.choose_stock_taking_list);
                    list.setAdapter(new SelectionInventoryFromListAdapter(ChooseStockTakingFromListActivity.this, responseValue.getStockTakings()));
                }
            }
        }).execute();

        // The listener is registered right away but can only fire once the response has set an
        // adapter. By then responseValue is non-null, so reading its flow here is safe.
        posicoesArmazem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, final long id) {
                //Aqui deve-se primeiro selecionar e então baixar, alertando o download desta a selecionada
                final OpenStockTakingDTO selectedInventory = (OpenStockTakingDTO) adapterView.getItemAtPosition(position);
                askToDownload(selectedInventory, responseValue.getStockTakingFlow());
            }
        });
    }

    /**
     * Builds the request filter from UsuarioSession at call time, so it reflects whoever is logged
     * in when the list is requested.
     */
    private DefaultRequestFilter filter() {
        DefaultRequestFilter defaultRequestFilter = new DefaultRequestFilter();
        defaultRequestFilter.setUsuarioStamp(UsuarioSession.getInstance().getUserName());
        defaultRequestFilter.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        return defaultRequestFilter;
    }

    /**
     * The dialog title is the tapped item's formatted text. "No" just closes the dialog. Only
     * "Yes" starts the download.
     */
    private void askToDownload(final OpenStockTakingDTO selectedInventory, final String flow) {
        new AlertDialog.Builder(ChooseStockTakingFromListActivity.this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(selectedInventory.toFormattedString())
                .setMessage(getResources().getString(R.string.DESEJA_CONTINUAR))
                .setNegativeButton(getResources().getString(R.string.NAO), null)
                .setPositiveButton(getResources().getString(R.string.SIM), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        tvProgressMessage.setText(getResources().getString(R.string.AGUARDANDO_DOWNLOAD));
                        progressVisual.setProgress(5);
                        ListView posicoesArmazem = findViewById(R.id.choose_stock_taking_list);
                        // Disabling the ListView blocks further item clicks, so a second tap
                        // cannot start another download while this one runs.
                        posicoesArmazem.setEnabled(false);
                        setupOfflineProcess(selectedInventory,flow);
                    }
                }).show();
    }

    /**
     * Sends the selected stock taking itself as the download request body. The response is then
     * passed to the local setup service rather than used directly.
     */
    private void setupOfflineProcess(final OpenStockTakingDTO selectedInventory, final String flow) {
        StockTakingWebservice stockTakingWebservice = ServiceFactory.get(BaseUrlProvider.get(this)).create(StockTakingWebservice.class);
        getRequestManager().lazyCall(stockTakingWebservice.downloadInventory(selectedInventory)).onResponse(new LazyCall.Consumer<RequestResult<StockTakingDownloadDTO>>() {

            @Override
            public void accept(RequestResult<StockTakingDownloadDTO> stockTakingDownloadDTOrequestResult) {
                // The setup service gets the downloaded data and the session user name. Visual
                // feedback and the finish listener must be set before execute(), or progress and
                // navigation would not be wired in.
                LocalDataSetupAsyncService localDataSetupAsyncService = new LocalDataSetupAsyncService(ChooseStockTakingFromListActivity.this, stockTakingDownloadDTOrequestResult.getResult(), UsuarioSession.getInstance().getUserName());
                localDataSetupAsyncService.setVisualFeedback(tvProgressMessage, progressVisual, ChooseStockTakingFromListActivity.this);
                localDataSetupAsyncService.setFinishListener(onFinishOfflineSetupListener);
                localDataSetupAsyncService.execute();
            }
        }).execute();
    }

    /**
     * Runs when the local setup service reports completion, and moves on to the counting screen.
     */
    AsyncListener onFinishOfflineSetupListener = new AsyncListener() {
        @Override
        public void happened() {
            moveActivityAfterLocalSetupDone();
        }
    };

    private void moveActivityAfterLocalSetupDone() {
        Intent inventoryIntent = new Intent(ChooseStockTakingFromListActivity.this, StockTakingActivity.class);
        startActivity(inventoryIntent);
    }

    /**
     * super is not called, so back never simply finishes this screen; it always logs off.
     */
    public void onBackPressed() {
        this.logoff();
    }

    private void logoff() {
        Intent mainIntent = new Intent(ChooseStockTakingFromListActivity.this, MainActivity.class);
        // CLEAR_TOP together with NEW_TASK removes the screens above MainActivity, so back from
        // the login screen cannot return to this list.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // se o usuário sair deve ter sua sessão limpa
        UsuarioSession.getInstance().logOut();
        startActivity(mainIntent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_choose_stock_taking_from_list;
    }
}
