/*
 * Checks the launch path: the package's launcher intent names MainActivity, which at once starts
 * LoginActivity with OfflineLoginProvider's class name as the provider extra, and that
 * LoginActivity then builds with its remember-password box bound to the expected id.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import antara.systemhaus.com.android_leathermaterial_stock_taking.system.OfflineLoginProvider;
import antara.systemhaus.com.base.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheLoginScreenWithTheOfflineLoginProvider() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        // setup() drives create, start and resume, so whatever MainActivity starts in those
        // callbacks is already queued on its shadow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(OfflineLoginProvider.class.getName(), login.getStringExtra(LoginActivity.EXTRA_LOGIN_PROVIDER));

        // The intent MainActivity produced is reused so LoginActivity gets the same provider extra
        // as on a device.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(R.id.checkBoxRemeberPassword, loginActivity.checkBoxRemeberPassword.getId());
    }
}
