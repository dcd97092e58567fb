/*
 * Rebuilds one user's offline copy of a downloaded stock taking in the local database, on a
 * background thread. setupOfflineUsage first deletes the user's items, bins, login and
 * stock-taking rows. It then inserts bins, the stock taking, its items and a login row, posting a
 * message and a progress value to the activity before each step. setVisualFeedback and
 * setFinishListener must both be called before execute, because every step uses the activity and
 * the views, and the last step calls the listener.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.services;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import antara.systemhaus.com.android_leathermaterial_stock_taking.ChooseStockTakingFromListActivity;
import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.LoginLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.PosicaoDepositoDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingItemLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.InventoryFlowEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemStatusEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingStatusEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.BinLocationDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingDownloadDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingItemDTO;
import antara.systemhaus.com.base.system.AsyncListener;
import antara.systemhaus.com.base.util.UsuarioSession;

import java.util.List;

import org.joda.time.format.DateTimeFormat;

public class LocalDataSetupAsyncService extends AsyncTask {

    private LocalDatabase localDatabase;

    /**
     * Downloaded payload. Its bin locations, and its stock taking with that stock taking's items,
     * are the only source of the new rows.
     */
    private StockTakingDownloadDTO data;

    private String usuarioStamp;

    private AsyncListener finishListener;

    private StockTakingItemLocalDAO stockTakingItemLocalDAO;

    private PosicaoDepositoDAO posicaoDepositoDAO;

    private LoginLocalDAO loginLocalDAO;

    private StockTakingLocalDAO stockTakingLocalDAO;

    /**
     * Set only through setVisualFeedback. The background work touches these views only through
     * activity.runOnUiThread, because it runs off the main thread.
     */
    private TextView tvProgressMessage;

    private ProgressBar progressVisual;

    private ChooseStockTakingFromListActivity activity;

    public LocalDataSetupAsyncService(Context context, StockTakingDownloadDTO data, String usuarioStamp) {
        this.localDatabase = LocalDatabase.get(context);
        this.data = data;
        this.usuarioStamp = usuarioStamp;
        this.stockTakingItemLocalDAO = localDatabase.stockTakingItemLocalDAO();
        this.posicaoDepositoDAO = localDatabase.posicaoDepositoDAO();
        this.loginLocalDAO = localDatabase.loginLocalDAO();
        this.stockTakingLocalDAO = localDatabase.stockTakingLocalDAO();
    }

    public void setFinishListener(AsyncListener finishListener){
        this.finishListener = finishListener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // All the work runs synchronously here and the result is always null, so callers learn
        // that it has finished only through finishListener.
        setupOfflineUsage();

        return null;
    }

    /**
     * Progress rises through 10, 15, 20, 25, 32, 40, 45, 60 and 87, and this method never sets
     * 100. Each UI runnable is only posted, so the database step that follows may start before the
     * text changes.
     */
    private void setupOfflineUsage(){
//        Apaga o que já existe
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.DELETANDO_ITEMS));
                progressVisual.setProgress(10);
            }
        });

        // The deletes touch only rows stamped with usuarioStamp, so other users' offline data
        // stays.
        stockTakingItemLocalDAO.deleteForUser(usuarioStamp);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.DELETANDO_POSICAO_DEPOSITO));
                progressVisual.setProgress(15);
            }
        });

        posicaoDepositoDAO.deleteForUser(usuarioStamp);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.DELETANDO_LOGIN_LOCAL));
                progressVisual.setProgress(20);
            }
        });

        loginLocalDAO.deleteForUser(usuarioStamp);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.DELETANDO_INVENTARIO_LOCAL));
                progressVisual.setProgress(25);
            }
        });

        stockTakingLocalDAO.deleteForUser(usuarioStamp);

//        Recria tudo da API
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.RECRIANDO_POSICOES_DEPOSITO));
                progressVisual.setProgress(32);
            }
        });

        // Bins must be inserted before the items are built, because insertAllStockTakingLocalItems
        // reads them back to turn server bin ids into local ids.
        insertAllPosicaoDeposito(data.getBinLocations(), usuarioStamp);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.RECRIANDO_INVENTARIO));
                progressVisual.setProgress(40);
            }
        });

        insertStockTakingLocal(data.getStockTaking(), usuarioStamp);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.BUSCANDO_ULTIMO_INVENTARIO));
                progressVisual.setProgress(45);
            }
        });

        // The stock taking is read back after it is inserted to get its locally generated id,
        // which both the items and the login row reference.
        StockTakingLocal stockTakingLocal = stockTakingLocalDAO.getForTheUser(usuarioStamp);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.CRIANDO_ITENS));
                progressVisual.setProgress(60);
            }
        });

        insertAllStockTakingLocalItems(stockTakingLocal, data.getStockTaking().getItems(), usuarioStamp);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgressMessage.setText(activity.getResources().getString(R.string.CRIANDO_LOGIN_LOCAL));
                progressVisual.setProgress(87);
            }
        });

        insertLocalLogin(stockTakingLocal, usuarioStamp);

        finishListener.happened();
    }

    /**
     * Stores the user with the inventory id, plus the password hash and company code held by
     * UsuarioSession at that moment. A user session must therefore be active while this task runs.
     */
    private void insertLocalLogin(StockTakingLocal stockTaking, String usuarioStamp){
        LoginLocal loginLocal = new LoginLocal();
        loginLocal.setUsuario(usuarioStamp);
        loginLocal.setInventoryId(stockTaking.getId());
        loginLocal.setHashPassword(UsuarioSession.getInstance().getUsuario().getPassword());
        loginLocal.setCompanyCode(UsuarioSession.getInstance().getCdEmpresaLogada());

        loginLocalDAO.insert(loginLocal);
    }

    /**
     * Bins are loaded once before the loop and reused for every item's lookup. Each item starts
     * unverified, with sync status LOCAL and no scan time.
     */
    private void insertAllStockTakingLocalItems(StockTakingLocal stock, List<StockTakingItemDTO> items, String usuarioStamp){
        List<PosicaoDepositoLocal> bins = posicaoDepositoDAO.getAllBinsForUser(usuarioStamp);
        for(StockTakingItemDTO item : items) {
            StockTakingItemLocal itemLocal = new StockTakingItemLocal();
            itemLocal.setStockTakingLocalId(stock.getId());
            itemLocal.setIdBinLocationInventory(item.getIdBinLocationInventory());
            itemLocal.setIdBinLocationInventoryDetail(item.getIdBinLocationInventoryDetail());
            itemLocal.setTargetExecutor(item.getTargetUserName());
            // The server's bin id is replaced by the local row id. If no local bin matches, the
            // item is stored with a null bin.
            itemLocal.setIdPosicaoDeposito(getLocalIdForAntaraBinId(bins, item.getIdPosicaoDeposito()));
            itemLocal.setIdVolume(item.getIdVolume());
            itemLocal.setNrVolume(item.getNrVolume());
            itemLocal.setNrAnoVolume(item.getNrAnoVolume());
            itemLocal.setNmEmbalagemVolume(item.getNmEmbalagemVolume());
            itemLocal.setMainQuantity(item.getMainQuantity());
            itemLocal.setCdUnidadeMedidoMain(item.getCdUnidadeMedidoMain());
            itemLocal.setManagerialQuantity(item.getManagerialQuantity());
            itemLocal.setCdUnidadeMedidaManagerial(item.getCdUnidadeMedidaManagerial());
            itemLocal.setUsuarioStamp(usuarioStamp);
            itemLocal.setVerifyQuantity(false);
            itemLocal.setSituacaoSync(StockTakingItemStatusEnum.LOCAL);

            stockTakingItemLocalDAO.insert(itemLocal);
        }
    }

    /**
     * Linear search that returns the local id of the first bin whose server id equals
     * idPosicaoDeposito. For example, bins (id 3, server 700) and (id 4, server 701) map 701 to 4.
     * A null input, or no match, gives null.
     */
    private Integer getLocalIdForAntaraBinId(List<PosicaoDepositoLocal> bins, Integer idPosicaoDeposito){

        if(idPosicaoDeposito == null){
            return null;
        }

        for(PosicaoDepositoLocal bin : bins) {
            if(bin.getIdPosicaoDeposito().equals(idPosicaoDeposito)){
                return bin.getId();
            }
        }

        return null;
    }

    private void insertStockTakingLocal(StockTakingDTO stockTaking, String usuarioStamp) {
        StockTakingLocal stockTakingLocal = new StockTakingLocal();
        stockTakingLocal.setIdBinLocationInventory(stockTaking.getIdBinLocationInventory());
        // The date must be text in year-month-day form. Joda's parser throws
        // IllegalArgumentException for any other shape, which stops the setup after the deletes
        // have already run.
        stockTakingLocal.setDtInventory(DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(stockTaking.getDtInventory()));
        stockTakingLocal.setWarehouse(stockTaking.getWarehouse());
        stockTakingLocal.setDescription(stockTaking.getDescription());
        stockTakingLocal.setUsuarioStamp(usuarioStamp);
        stockTakingLocal.setNrContagem(stockTaking.getNrContagem());
        stockTakingLocal.setQtdContagensTotais(stockTaking.getQtdContagensTotais());
        stockTakingLocal.setAlertVolumeRead(stockTaking.getAlertVolumeRead());

        // With the codes A, E and C all distinct, at most one status matches the server's code. An
        // unknown code leaves situacao unset.
        for(StockTakingStatusEnum status : StockTakingStatusEnum.values()) {
            if(status.getValue().equals(stockTaking.getSituacao())){
                stockTakingLocal.setSituacao(status);
            }
        }

        // Same lookup for the flow. An unmatched value leaves inventoryFlow unset.
        for(InventoryFlowEnum flow : InventoryFlowEnum.values()) {
            if(flow.getValue().equals(stockTaking.getInventoryFlow())) {
                stockTakingLocal.setInventoryFlow(flow);
            }
        }

        stockTakingLocalDAO.insert(stockTakingLocal);
    }

    /**
     * Each bin row keeps the server id, the server code and the user stamp, and leaves the local
     * id for the database to assign.
     */
    private void insertAllPosicaoDeposito(List<BinLocationDTO> binLocations, String usuarioStamp){
        for(BinLocationDTO binLocationDTO : binLocations){
            PosicaoDepositoLocal posicaoDeposito = new PosicaoDepositoLocal();
            posicaoDeposito.setUsuarioStamp(usuarioStamp);
            posicaoDeposito.setIdPosicaoDeposito(binLocationDTO.getIdPosicaoDeposito());
            posicaoDeposito.setCdPosicaoDeposito(binLocationDTO.getCdPosicaoDeposito());

            posicaoDepositoDAO.insert(posicaoDeposito);
        }
    }

    /**
     * Must be called before execute. The activity is used both to post UI updates and to read the
     * progress strings.
     */
    public void setVisualFeedback(TextView tvProgressMessage, ProgressBar progressVisual, ChooseStockTakingFromListActivity activity) {
        this.tvProgressMessage = tvProgressMessage;
        this.progressVisual = progressVisual;
        this.activity = activity;
    }
}
