/*
 * Runs the stock-taking chooser under Robolectric against the CompanyServer that AppTestSupport
 * starts from its JSON data. The cases are the list for a logged-in user, an empty list, a failed
 * request, refusing the download dialog and confirming it. The expected names, ids and counts come
 * from that data file. Tests either log in through the real login screen or fill UsuarioSession by
 * hand to start the chooser directly.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.InventoryFlowEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.base.domain.Usuario;
import antara.systemhaus.com.base.util.UsuarioSession;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseStockTakingFromListActivityTest extends AppTestSupport {

    @Test
    public void listShowsTheOpenStockTakingsOfTheUsersCompany() throws Exception {
        // Logs in as ana, whose company has two open stock takings in the server data.
        ListView list = openStockTakingList().findViewById(R.id.choose_stock_taking_list);

        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second stock taking. Calling getView without a recycled view inflates a
        // fresh row, whose text fields are then read.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(text(R.string.DEPOSITO) + ": Wet Blue", ((TextView) row.findViewById(R.id.chooser_nm_warehouse)).getText().toString());
        assertEquals("102", ((TextView) row.findViewById(R.id.chooser_id_inventory)).getText().toString());
        assertEquals("Inventário semestral wet blue", ((TextView) row.findViewById(R.id.chooser_nm_inventory)).getText().toString());
        assertEquals("2/3", ((TextView) row.findViewById(R.id.chooser_nr_contagem)).getText().toString());
    }

    @Test
    public void emptyListSaysSoAndBackLogsOff() throws Exception {
        // The session is filled by hand, so no login runs. Company 3 has no open stock takings in
        // the server data.
        UsuarioSession.getInstance().setUsuario(new Usuario("carla", "hash"));
        UsuarioSession.getInstance().setCdEmpresa(3);
        ChooseStockTakingFromListActivity chooser = Robolectric.buildActivity(ChooseStockTakingFromListActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.NAO_HA_INVENTARIOS_ABERTOS), ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) chooser.findViewById(R.id.choose_stock_taking_list)).getAdapter());

        // Going back from the chooser clears the session and starts MainActivity, which opens the
        // login again.
        chooser.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertNull(UsuarioSession.getInstance().getUserName());
    }

    @Test
    public void failedRequestShowsAnErrorInsteadOfAList() throws Exception {
        UsuarioSession.getInstance().setUsuario(new Usuario("ana", "hash"));
        UsuarioSession.getInstance().setCdEmpresa(1);
        // Stopping the server before the chooser starts makes its list request fail. The
        // communication error toast is therefore expected instead of an adapter.
        server.stop();
        ChooseStockTakingFromListActivity chooser = Robolectric.buildActivity(ChooseStockTakingFromListActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.ERRO_DE_COMUNICACAO), ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) chooser.findViewById(R.id.choose_stock_taking_list)).getAdapter());
    }

    @Test
    public void answeringNoKeepsTheListWithoutDownloading() throws Exception {
        ChooseStockTakingFromListActivity chooser = openStockTakingList();
        ListView list = chooser.findViewById(R.id.choose_stock_taking_list);
        // populateItems lays out the rows so that performItemClick has a child view to click.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);

        // The dialog's title names the chosen stock taking and its warehouse.
        assertEquals("Inventário anual couro acabado 1/2 - Acabado", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertTrue(list.isEnabled());
        assertNull(shadowOf(chooser).getNextStartedActivity());
        // Answering no leaves the list usable, starts nothing and writes no stock taking for ana
        // to the local database.
        assertNull(query(db -> db.stockTakingLocalDAO().getForTheUser("ana")));
    }

    @Test
    public void confirmingDownloadsTheStockTakingAndOpensTheCountingScreen() throws Exception {
        ChooseStockTakingFromListActivity chooser = openStockTakingList();
        // download confirms row 0 and returns the intent that the chooser starts once its local
        // setup ends.
        Intent next = download(chooser, 0);

        assertEquals(StockTakingActivity.class.getName(), next.getComponent().getClassName());
        // The progress text still shows the last setup step when the counting screen starts.
        assertEquals(text(R.string.CRIANDO_LOGIN_LOCAL), chooser.tvProgressMessage.getText().toString());

        StockTakingLocal stockTaking = query(db -> db.stockTakingLocalDAO().getForTheUser("ana"));
        assertEquals(InventoryFlowEnum.VOLUME_BIN_VOLUME_BIN, stockTaking.getInventoryFlow());
        assertEquals("S", stockTaking.getAlertVolumeRead());
        assertEquals(Integer.valueOf(101), stockTaking.getIdBinLocationInventory());

        // The local copy keeps the server's bin ids alongside its own. The item counted in volume
        // 7002 must point at the local row of server bin 502, not at 502 itself.
        List<PosicaoDepositoLocal> bins = query(db -> db.posicaoDepositoDAO().getAllBinsForUser("ana"));
        assertEquals(2, bins.size());
        List<StockTakingItemLocal> items = query(db -> db.stockTakingItemLocalDAO().findStockByVolumeId(7002, "ana", stockTaking.getId()));
        assertEquals(1, items.size());
        PosicaoDepositoLocal expectedBin = bins.stream().filter(bin -> bin.getIdPosicaoDeposito() == 502).findFirst().get();
        assertEquals(expectedBin.getId(), items.get(0).getIdPosicaoDeposito());
        assertEquals(Double.valueOf(8.25), items.get(0).getMainQuantity());

        LoginLocal login = query(db -> db.loginLocalDAO().getForUser("ana"));
        // The local login row keeps the session's password hash, company 1 and the id of the stock
        // taking just downloaded.
        assertEquals(UsuarioSession.getInstance().getUsuario().getPassword(), login.getHashPassword());
        assertEquals(Integer.valueOf(1), login.getCompanyCode());
        assertEquals(stockTaking.getId(), login.getInventoryId());
    }
}
