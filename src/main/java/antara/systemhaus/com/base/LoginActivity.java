package antara.systemhaus.com.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.domain.AppProfileEntranceView;
import antara.systemhaus.com.base.domain.UsuarioRequestDTO;
import antara.systemhaus.com.base.system.DefaultLoginProvider;
import antara.systemhaus.com.base.system.LoginProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The login screen. The app names its login provider and the screen that follows an online login
 * in the intent; the provider runs on a thread of this screen that has a Looper, since it may
 * query the database and show toasts.
 */
public class LoginActivity extends ActionBarActivity {

    /** Class name of the LoginProvider to use; without it the login is online only. */
    public static final String EXTRA_LOGIN_PROVIDER = "login_provider";
    /** Class name of the activity that opens after an online login. */
    public static final String EXTRA_NEXT_ACTIVITY = "next_activity";

    EditText user;
    EditText password;
    public CheckBox checkBoxRemeberPassword;

    private PublicPreferencesManager publicPreferencesManager;
    private HandlerThread loginThread;

    @Override
    protected void initialize() {
        user = findViewById(R.id.user);
        password = findViewById(R.id.password);
        checkBoxRemeberPassword = findViewById(R.id.checkBoxRemeberPassword);
        publicPreferencesManager = new PublicPreferencesManager(this);
        // Runs after the fields above are found, because it fills them and the checkbox.
        publicPreferencesManager.restorePreferences();

        loginThread = new HandlerThread("login");
        // One thread for the screen's lifetime, so logins from repeated taps queue and run one
        // after another.
        loginThread.start();

        Button btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        // Each tap gets a fresh provider, so no state carries over from an earlier attempt.
        final LoginProvider loginProvider = createLoginProvider();
        loginProvider.setLoginActivity(this);
        loginProvider.setProfileEntrance(new AppProfileEntranceView("login"));
        // The text is read here on the main thread before posting, and only the hash leaves the
        // screen.
        loginProvider.setUserRequestDTO(new UsuarioRequestDTO(user.getText().toString(), hash(password.getText().toString())));
        new Handler(loginThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginProvider.performLogin();
            }
        });
    }

    private LoginProvider createLoginProvider() {
        String providerClass = getIntent().getStringExtra(EXTRA_LOGIN_PROVIDER);
        if (providerClass == null)
            return new DefaultLoginProvider();
        try {
            // A class that cannot be found or instantiated ends in IllegalStateException. It never
            // falls back to the online default.
            return (LoginProvider) Class.forName(providerClass).newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Unusable login provider " + providerClass, ex);
        }
    }

    /** The password travels and is stored only as its SHA-256, in lower-case hex. */
    private static String hash(String plainPassword) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each of the 32 digest bytes becomes two digits, 64 characters in all. %02x keeps the
            // leading zero, so byte 10 is written "0a".
            for (byte b : MessageDigest.getInstance("SHA-256").digest(plainPassword.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public PublicPreferencesManager getPublicPreferencesManager() {
        return publicPreferencesManager;
    }

    @Override
    protected void onDestroy() {
        // quitSafely still runs a login that is already posted; later posts are dropped.
        loginThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }
}
