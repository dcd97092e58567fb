package antara.systemhaus.com.android_leathermaterial_stock_taking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.LocalDatabase;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.util.UsuarioSession;
import companyserver.CompanyServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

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
        instance.set(null, null);
        UsuarioSession.getInstance().logOut();

        server = new CompanyServer(Paths.get("stubs/company-server/data.json"),
                Files.createTempDirectory("sync").resolve("sync.jsonl"));
        int port = server.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(BaseUrlProvider.PREF_SERVER_URL, "http://localhost:" + port + "/").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
