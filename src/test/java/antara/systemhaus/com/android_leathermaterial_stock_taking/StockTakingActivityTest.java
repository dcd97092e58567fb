/*
 * Robolectric tests of StockTakingActivity and its three tabs: counting, log and sync. Most tests
 * first download the stock taking at a given row of the list from the test server and open the
 * activity on the intent that download returns. Scanner reads are fed by appending text to the
 * scanner input and idling the main looper, and saved rows are read back through query. Loading,
 * logging and syncing finish later, so tests wait with waitFor on visible state instead of
 * assuming an order. openCountingScreen sets the shared fields controller, activity and screen;
 * screen is the counting fragment's root view that scan and textOf search.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemStatusEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingItemDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.fragments.LogFragment;
import antara.systemhaus.com.android_leathermaterial_stock_taking.fragments.StockTakingFragment;
import antara.systemhaus.com.android_leathermaterial_stock_taking.fragments.SyncFragment;
import antara.systemhaus.com.base.domain.Usuario;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockTakingActivityTest extends AppTestSupport {

    private ActivityController<StockTakingActivity> controller;
    private StockTakingActivity activity;
    private View screen;

    @Test
    public void showsTheTabsAndTheModeOfTheStockTaking() throws Exception {
        openCountingScreen(0);

        // Tab order counting, log, sync matches the pager pages 1 and 2 that tab() selects for log
        // and sync.
        TabLayout tabs = activity.findViewById(R.id.tabsHeader);
        assertEquals(3, tabs.getTabCount());
        assertEquals(text(R.string.INVENTARIO), tabs.getTabAt(0).getText().toString());
        assertEquals(text(R.string.LOG), tabs.getTabAt(1).getText().toString());
        assertEquals(text(R.string.SYNC), tabs.getTabAt(2).getText().toString());
        assertEquals(text(R.string.MODO_DE_USO) + ": " + text(R.string.VBVB), textOf(R.id.tvModoDeUso));
        // Row 0 is the stock taking in VBVB mode, where the next button stays hidden; row 1, used
        // by the bin-first tests, shows it.
        assertEquals(View.GONE, screen.findViewById(R.id.btnNext).getVisibility());
    }

    @Test
    public void withoutALocalStockTakingItSaysSoAndLogsOff() throws Exception {
        // A user is set but nothing was downloaded, so no local stock taking exists for carla; the
        // activity toasts an unexpected error, returns to MainActivity and clears the session.
        UsuarioSession.getInstance().setUsuario(new Usuario("carla", "hash"));
        StockTakingActivity empty = Robolectric.buildActivity(StockTakingActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.ERRO_INESPERADO), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        assertNull(UsuarioSession.getInstance().getUserName());

        // Reads that reach the screen before it closes have no stock taking to be counted against.
        screen = fragmentOf(empty, StockTakingFragment.class).getView();
        scan("VO7001\n");
        scan("BI501\n");
        assertEquals("", textOf(R.id.tvVolumeFormatted));
    }

    @Test
    public void volumeThenBinSavesTheItemInVolumeBinFlow() throws Exception {
        openCountingScreen(0);
        // A VO read selects a downloaded volume, and its formatted number, quantities and expected
        // bin appear at once; reads end with a newline here, a carriage return or a comma
        // elsewhere.
        scan("VO7001\n");
        assertEquals("1001-2026-FD", textOf(R.id.tvVolumeFormatted));
        assertEquals("12.5 M2", textOf(R.id.tvQtdMain));
        assertEquals("3.0 PC", textOf(R.id.tvQtdManagerial));
        assertEquals("A-01-01", textOf(R.id.tvExpectedBinLocation));

        ((ToggleButton) screen.findViewById(R.id.tglCheckQtty)).setChecked(true);
        // The quantity check is turned on before the bin read so the saved item carries
        // verifyQuantity true; \r ends the read like \n.
        scan("BI502\r");

        assertEquals(text(R.string.OK), ShadowToast.getTextOfLatestToast());
        // The row for volume 7001 exists from the download; saving fills in both scans, the real
        // bin, the scan time and LOCAL as its sync state.
        StockTakingItemLocal saved = item(7001);
        assertEquals("VO7001", saved.getVolumeScan());
        assertEquals("BI502", saved.getBinLocationScan());
        // The real bin is stored as the local row id of the bin, not the server's bin number 502
        // found by localBin.
        assertEquals(localBin(502).getId(), saved.getIdPosicaoDepositoReal());
        assertEquals(StockTakingItemStatusEnum.LOCAL, saved.getSituacaoSync());
        assertNotNull(saved.getDtHoraScan());
        assertTrue(saved.getVerifyQuantity());
        // After a save the screen is cleared and the toggle reset, ready for the next pair of
        // reads.
        assertEquals("", textOf(R.id.tvCurrentBin));
        assertEquals("", textOf(R.id.tvVolumeFormatted));
        assertFalse(((ToggleButton) screen.findViewById(R.id.tglCheckQtty)).isChecked());
    }

    @Test
    public void unknownVolumeIsShownAsUnexpectedAndSavedAsANewRow() throws Exception {
        openCountingScreen(0);
        // TA4242 is not in the stock taking, so it is flagged as unexpected and its raw read
        // stands in place of a formatted number.
        scan("TA4242,");
        assertEquals(text(R.string.VOLUME_INESPERADO), textOf(R.id.tvExpectedBinLocation));
        assertEquals("TA4242", textOf(R.id.tvVolumeFormatted));

        scan("BI501\n");

        assertEquals(text(R.string.OK), ShadowToast.getTextOfLatestToast());
        // The unexpected volume becomes a new row without idVolume, and it is the only item
        // pending sync for ana.
        List<StockTakingItemDTO> saved = query(db -> db.stockTakingItemLocalDAO().getNextPendingToSync("ana"));
        assertEquals(1, saved.size());
        assertEquals("TA4242", saved.get(0).getVolumeScan());
        assertNull(saved.get(0).getIdVolume());
        assertEquals("BI501", saved.get(0).getBinLocationScan());
    }

    @Test
    public void misreadLabelsAreIgnored() throws Exception {
        // Row 1 reads the bin first; the malformed reads BIW-01, VOX7101 and TA2OO1 must change
        // nothing, so VO7101 is still saved under BI601.
        openCountingScreen(1);
        scan("BI601\n");
        scan("BIW-01\n");
        scan("VOX7101\n");
        scan("TA2OO1\n");
        scan("VO7101\n");
        scan("NEXT\n");

        // W-01 is what tvCurrentBin shows for BI601, the same value the next test gets with no
        // misreads.
        assertEquals("W-01", textOf(R.id.tvCurrentBin));
        assertEquals("VO7101", item(7101).getVolumeScan());
        assertEquals("BI601", item(7101).getBinLocationScan());
    }

    @Test
    public void binThenVolumesWithNextSavesEachItemWithTheSameBin() throws Exception {
        openCountingScreen(1);
        // In this mode the bin stays selected between volumes and either the button or a NEXT read
        // confirms the current volume.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnNext).getVisibility());

        scan("BI601\n");
        scan("VO7101\n");
        // The click posts its work to the main looper, which is idled before the next read.
        screen.findViewById(R.id.btnNext).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        scan("VO7102\n");
        scan("NEXT\n");

        assertEquals("W-01", textOf(R.id.tvCurrentBin));
        for (int volume : new int[]{7101, 7102}) {
            // Both volumes carry the one bin read and the local id of bin 601.
            assertEquals("BI601", item(volume).getBinLocationScan());
            assertEquals(localBin(601).getId(), item(volume).getIdPosicaoDepositoReal());
        }
    }

    @Test
    public void sequenceWarningYesSavesTheCompletePreviousVolume() throws Exception {
        readVolumeWithBinThenAnother();
        // Yes saves VO7001 with the bin read before it, after which VO7002 is the volume shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("BI501", item(7001).getBinLocationScan());
        assertEquals("1002-2026-FD", textOf(R.id.tvVolumeFormatted));
    }

    @Test
    public void sequenceWarningNoDropsThePreviousVolume() throws Exception {
        readVolumeWithBinThenAnother();
        // No leaves VO7001 without a scan time, yet the screen still moves on to VO7002.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(item(7001).getDtHoraScan());
        assertEquals("1002-2026-FD", textOf(R.id.tvVolumeFormatted));
    }

    @Test
    public void logTabShowsTheTotalsAndTheLastScannedItems() throws Exception {
        openCountingScreen(0);
        ((ToggleButton) screen.findViewById(R.id.tglCheckQtty)).setChecked(true);
        // With the check on, reading the volume and then the bin saves one item out of the two in
        // the stock taking.
        scan("VO7001\n");
        scan("BI502\n");

        View log = tab(LogFragment.class);
        // The list adapter is only set some time after the refresh, hence the wait before reading
        // it.
        log.findViewById(R.id.btnAtualizarLogs).performClick();
        ListView list = log.findViewById(R.id.logScannedListView);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(text(R.string.TOTAL_INVENTARIO) + ": 2 " + text(R.string.TOTAL_LIDOS) + ": 1",
                ((TextView) log.findViewById(R.id.tvStatistictsLidos)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so its texts can be read without
        // laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1001-2026-FD", ((TextView) row.findViewById(R.id.logVolumeFormatted)).getText().toString());
        // The row shows the bin actually read, A-01-02, not the expected A-01-01.
        assertEquals("A-01-02", ((TextView) row.findViewById(R.id.logBinLocation)).getText().toString());
        assertEquals(text(R.string.SIM), ((TextView) row.findViewById(R.id.logCheckQtty)).getText().toString());
    }

    @Test
    public void syncSendsThePendingItemsAndMarksWhatTheServerTook() throws Exception {
        openCountingScreen(0);
        // Two volumes saved into bin 502, giving two items to upload.
        scan("VO7001\n");
        scan("BI502\n");
        scan("VO7002\n");
        scan("BI502\n");
        // The tab is opened and sync tapped before its totals have arrived; the tap returns while
        // the upload runs.
        ((ViewPager) activity.findViewById(R.id.fragmet_place)).setCurrentItem(2);
        View sync = fragmentOf(activity, SyncFragment.class).getView();
        assertEquals(text(R.string.ONLINE), ((TextView) sync.findViewById(R.id.onlineOfflineLabel)).getText().toString());
        sync.findViewById(R.id.syncButtom).performClick();
        // The button is disabled while the upload runs; the later wait for it to be enabled again
        // marks the end.
        assertFalse(sync.findViewById(R.id.syncButtom).isEnabled());

        TextView summary = sync.findViewById(R.id.resumoSyncStatusLabel);
        // Both items reported as sent means the upload has returned.
        waitFor(() -> summary.getText().toString().contains(text(R.string.TOTAL_ENVIADOS) + ": 2"));
        assertTrue(summary.getText().toString().contains(text(R.string.TOTAL_LIDOS) + ": 2"));
        waitFor(() -> sync.findViewById(R.id.syncButtom).isEnabled());

        // server.received keeps each JSON item the test server got, one per item sent.
        assertEquals(2, server.received().size());
        JsonObject sent = server.received().get(0);
        // The upload carries the server's bin number 502 in idPosicaoDepositoReal, though the
        // local row stores the local bin id.
        assertEquals(502, sent.get("idPosicaoDepositoReal").getAsInt());
        assertEquals(1, sent.get("cdEmpresa").getAsInt());
        // Items the server took are no longer pending.
        assertTrue(query(db -> db.stockTakingItemLocalDAO().getNextPendingToSync("ana")).isEmpty());
        ListView sentList = sync.findViewById(R.id.syncLastSentList);
        waitFor(() -> sentList.getAdapter() != null && sentList.getAdapter().getCount() == 2);

        // Finishing first asks for confirmation in a dialog titled FINALIZAR_INVENTARIO.
        sync.findViewById(R.id.btnFinalizarInventario).performClick();
        assertEquals(text(R.string.FINALIZAR_INVENTARIO), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void failedSyncEndsAndKeepsTheItemsPending() throws Exception {
        openCountingScreen(0);
        scan("VO7001\n");
        scan("BI502\n");
        // The wait makes sure the tab has its totals before sync is tapped.
        View sync = tab(SyncFragment.class);
        TextView summary = sync.findViewById(R.id.resumoSyncStatusLabel);
        waitFor(() -> summary.getText().toString().contains(text(R.string.TOTAL_LIDOS) + ": 1"));

        // First an HTTP error without a body, then a server that cannot be reached.
        String url = BaseUrlProvider.get(activity);
        // commit() writes the preference at once, so the URL is in place before the tap.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(BaseUrlProvider.PREF_SERVER_URL, url + "missing/").commit();
        sync.findViewById(R.id.syncButtom).performClick();
        waitFor(() -> sync.findViewById(R.id.syncButtom).isEnabled());
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(BaseUrlProvider.PREF_SERVER_URL, url).commit();
        // The stopped server makes the second sync fail to connect at all.
        server.stop();
        sync.findViewById(R.id.syncButtom).performClick();
        waitFor(() -> sync.findViewById(R.id.syncButtom).isEnabled());

        // Neither failure marks the item as sent, and nothing reached the server.
        assertEquals(1, query(db -> db.stockTakingItemLocalDAO().getNextPendingToSync("ana")).size());
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void syncSaysWhenOfflineOrWhenNothingIsPending() throws Exception {
        openCountingScreen(0);
        View sync = tab(SyncFragment.class);
        TextView summary = sync.findViewById(R.id.resumoSyncStatusLabel);
        // A non-empty summary means the tab has loaded its totals.
        waitFor(() -> !summary.getText().toString().isEmpty());

        // With nothing scanned, sync only toasts that nothing is pending.
        sync.findViewById(R.id.syncButtom).performClick();
        assertEquals(text(R.string.NAO_HA_ITENS_PENDENTES_DE_ENVIO), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        sync.findViewById(R.id.syncButtom).performClick();
        assertEquals(text(R.string.VOCE_ESTA_OFFLINE), ShadowToast.getTextOfLatestToast());
        // No upload started, so the button was never disabled.
        assertTrue(sync.findViewById(R.id.syncButtom).isEnabled());
    }

    @Test
    public void finishingDeletesTheLocalLoginAndLogsOff() throws Exception {
        openCountingScreen(0);
        View sync = tab(SyncFragment.class);
        waitFor(() -> !((TextView) sync.findViewById(R.id.resumoSyncStatusLabel)).getText().toString().isEmpty());

        // Nothing was sent, so the confirmation warns that not all items are sent.
        sync.findViewById(R.id.btnFinalizarInventario).performClick();
        assertEquals(text(R.string.NEM_TODOS_OS_ITENS_ESTAO_ENVIADOS_DESEJA_MESMO_FINALIZAR),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming deletes ana's stored local login, logs off and returns to MainActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(query(db -> db.loginLocalDAO().getForUser("ana")));
        assertNull(UsuarioSession.getInstance().getUserName());
    }

    @Test
    public void finishingAfterTheScreenIsGoneStillDeletesTheLocalLogin() throws Exception {
        openCountingScreen(0);
        View sync = tab(SyncFragment.class);
        waitFor(() -> !((TextView) sync.findViewById(R.id.resumoSyncStatusLabel)).getText().toString().isEmpty());
        List<Runnable> tasks = new ArrayList<>();
        // AsyncTask runnables are collected instead of run, so the finish task can be held back
        // until the activity is gone.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);

        sync.findViewById(R.id.btnFinalizarInventario).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the dialog click, which queues the finish task.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The screen is destroyed while the finish task has not run yet.
        controller.pause().stop().destroy();
        // The first queued runnable is taken as the finish task and run on its own thread; get()
        // waits for it and rethrows any failure wrapped in ExecutionException.
        FutureTask<Void> finish = new FutureTask<>(tasks.get(0), null);
        new Thread(finish).start();
        finish.get();

        assertNull(query(db -> db.loginLocalDAO().getForUser("ana")));
    }

    /** In the VBVB stock taking with the alert on: a bin, a volume (complete, unsaved), then another volume. */
    private void readVolumeWithBinThenAnother() throws Exception {
        openCountingScreen(0);
        scan("BI501\n");
        scan("VO7001\n");
        scan("VO7002\n");
        // The title fills its %s with the raw read of the previous volume.
        assertEquals(text(R.string.VOLUME_ANTERIOR_X_NAO_CONFIRMADO).replace("%s", "VO7001"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private void openCountingScreen(int row) throws Exception {
        // The controller is kept so a test can drive the activity through pause, stop and destroy.
        controller = Robolectric.buildActivity(StockTakingActivity.class, download(openStockTakingList(), row)).setup();
        activity = controller.get();
        Fragment fragment = fragmentOf(activity, StockTakingFragment.class);
        screen = fragment.getView();
        // allBinLocations is private, so it is read by reflection.
        Field bins = StockTakingFragment.class.getDeclaredField("allBinLocations");
        bins.setAccessible(true);
        // Scans start only after the mode label is set and the bins have loaded.
        waitFor(() -> !textOf(R.id.tvModoDeUso).isEmpty() && !((List<?>) get(bins, fragment)).isEmpty());
    }

    /** Opens the tab of the given fragment and returns its view. */
    private View tab(Class<? extends Fragment> type) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.fragmet_place)).setCurrentItem(type == SyncFragment.class ? 2 : 1);
        // Page 2 is the sync tab and 1 the log tab; the wait covers the pager creating the
        // fragment.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return fragmentOf(activity, type).getView();
    }

    private static Fragment fragmentOf(StockTakingActivity activity, Class<? extends Fragment> type) {
        // findFirst().get() throws NoSuchElementException if no fragment of that type is attached.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private void scan(String read) {
        ((EditText) screen.findViewById(R.id.etScannerImput)).append(read);
        // Idling runs the work the read posted, so the screen is up to date when scan returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String textOf(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static StockTakingLocal stockTaking() throws Exception {
        // Tests use ana's downloaded stock taking.
        return query(db -> db.stockTakingLocalDAO().getForTheUser("ana"));
    }

    private static StockTakingItemLocal item(int idVolume) throws Exception {
        StockTakingLocal stockTaking = stockTaking();
        // Takes the first row for the volume in that stock taking; get(0) throws if there is none.
        return query(db -> db.stockTakingItemLocalDAO().findStockByVolumeId(idVolume, "ana", stockTaking.getId())).get(0);
    }

    private static PosicaoDepositoLocal localBin(int idPosicaoDeposito) throws Exception {
        // Finds the local bin row by its server bin number so tests can compare its local id.
        return query(db -> db.posicaoDepositoDAO().getAllBinsForUser("ana")).stream()
                .filter(bin -> bin.getIdPosicaoDeposito() == idPosicaoDeposito).findFirst().get();
    }

    /**
     * The checked exception is rethrown unchecked so get can be called from the lambda passed to
     * waitFor.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
