/*
 * Robolectric tests of the login screen against the test server held in the inherited server
 * field. Each test opens LoginActivity, types a user and password, and then waits for either a
 * started activity or a toast, because the login completes asynchronously. The asserts then check
 * which screen was started, what UsuarioSession holds and what the toast says. The last two tests
 * first download a stock taking so that a stored local login exists, then log out before logging
 * in again.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.util.UsuarioSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    @Test
    public void onlineLoginFillsTheSessionAndOpensTheListOfStockTakings() throws Exception {
        LoginActivity login = openLoginScreen();
        // The box is ticked before the login so the credentials are kept; the second login screen
        // opened at the end is expected to show them already filled in.
        login.checkBoxRemeberPassword.setChecked(true);
        typeLogin(login, "ana", "couro1");
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still finds it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(ChooseStockTakingFromListActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ana", UsuarioSession.getInstance().getUserName());
        assertEquals(Integer.valueOf(1), UsuarioSession.getInstance().getCdEmpresaLogada());

        // A fresh LoginActivity reads back the remembered user and password, which proves they
        // outlived the first screen.
        LoginActivity next = openLoginScreen();
        assertEquals("ana", ((EditText) next.findViewById(R.id.user)).getText().toString());
        assertEquals("couro1", ((EditText) next.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void unreachableServerStaysOnTheLoginScreenWithAnError() throws Exception {
        // With the server stopped before the screen opens, the online login fails with a
        // communication error, not a refusal.
        server.stop();
        LoginActivity login = openLoginScreen();
        typeLogin(login, "ana", "couro1");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.ERRO_DE_COMUNICACAO), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordOnlineStaysOnTheLoginScreenWithAnError() throws Exception {
        LoginActivity login = openLoginScreen();
        typeLogin(login, "ana", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.LOGIN_INCORRETO), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must leave the session empty.
        assertNull(UsuarioSession.getInstance().getUserName());
    }

    @Test
    public void storedLocalLoginOpensTheCountingScreenWithoutTheServer() throws Exception {
        // The download stores ana's login locally; logging out and stopping the server leaves only
        // that stored copy to check, and a match opens the counting screen directly.
        download(openStockTakingList(), 0);
        UsuarioSession.getInstance().logOut();
        server.stop();

        LoginActivity login = openLoginScreen();
        typeLogin(login, "ana", "couro1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(StockTakingActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(1), UsuarioSession.getInstance().getCdEmpresaLogada());
    }

    @Test
    public void storedLocalLoginRefusesAWrongPassword() throws Exception {
        // The same stored login with the server still up must still refuse a wrong password and
        // start nothing.
        download(openStockTakingList(), 0);
        UsuarioSession.getInstance().logOut();

        LoginActivity login = openLoginScreen();
        typeLogin(login, "ana", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.LOGIN_INCORRETO), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
