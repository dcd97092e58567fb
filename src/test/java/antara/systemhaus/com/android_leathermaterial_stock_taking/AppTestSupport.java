package antara.systemhaus.com.android_leathermaterial_stock_taking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.util.UsuarioSession;
import companyserver.CompanyServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each test gets a fresh database and session, and the company-server stand-in on a free port of
 * this machine, which the app's server setting points at.
 */
public abstract class AppTestSupport {

    protected CompanyServer server;

    @Before
    public void startServerAndResetState() throws Exception {
        Field instance = LocalDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Clears the cached database so the next LocalDatabase.get builds a fresh one for this
        // test.
        instance.set(null, null);
        // The session is process-wide and would otherwise carry a login over from the previous
        // test.
        UsuarioSession.getInstance().logOut();

        server = new CompanyServer(Paths.get("stubs/company-server/data.json"),
                Files.createTempDirectory("sync").resolve("sync.jsonl"));
        // Port 0 picks any free port; start returns the actual one.
        int port = server.start(0);
        // commit rather than apply, so the server URL is stored before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(BaseUrlProvider.PREF_SERVER_URL, "http://localhost:" + port + "/").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The login screen as MainActivity opens it. */
    protected static LoginActivity openLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts the intent MainActivity actually sent, so the provider and next-screen extras are
        // the app's own.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    protected static void typeLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.user)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in online as ana and waits for the list of her company's open stock takings. */
    protected ChooseStockTakingFromListActivity openStockTakingList() throws InterruptedException {
        LoginActivity login = openLoginScreen();
        typeLogin(login, "ana", "couro1");
        // The login runs on its own thread; the next screen appears only once it succeeds.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ChooseStockTakingFromListActivity chooser = Robolectric.buildActivity(ChooseStockTakingFromListActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ListView list = chooser.findViewById(R.id.choose_stock_taking_list);
        // The adapter is set only after the list request answers on the main thread.
        waitFor(() -> list.getAdapter() != null);
        return chooser;
    }

    /** Chooses the row, confirms the download and waits until the local setup opens the counting screen. */
    protected static Intent download(ChooseStockTakingFromListActivity chooser, int row) throws InterruptedException {
        ListView list = chooser.findViewById(R.id.choose_stock_taking_list);
        // Creates the row views so that the click reaches the list's item listener.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(row);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(chooser).peekNextStartedActivity() != null);
        return shadowOf(chooser).getNextStartedActivity();
    }

    /** Reads the app's database off the main thread, which Room asks for. */
    protected static <T> T query(Function<LocalDatabase, T> read) throws Exception {
        FutureTask<T> task = new FutureTask<>(() -> read.apply(LocalDatabase.get(RuntimeEnvironment.getApplication())));
        new Thread(task).start();
        return task.get();
    }

    protected static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds before the test fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs what background threads posted to the main thread, such as request
            // results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass runs anything posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
