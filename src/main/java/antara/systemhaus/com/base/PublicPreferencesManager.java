package antara.systemhaus.com.base;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps what the login screen is filled in with next time: the user name always, the password
 * only when the user asks to remember it.
 */
public class PublicPreferencesManager {

    private static final String PREF_USER = "pref_user";
    private static final String PREF_PASSWORD = "pref_password";

    private final LoginActivity loginActivity;
    private final SharedPreferences preferences;

    PublicPreferencesManager(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(loginActivity);
    }

    public void registerPreferences(boolean rememberPassword) {
        // A null password removes the key, which restorePreferences reads as not remembered. apply
        // writes in the background, while the values change in memory at once.
        preferences.edit()
                .putString(PREF_USER, loginActivity.user.getText().toString())
                .putString(PREF_PASSWORD, rememberPassword ? loginActivity.password.getText().toString() : null)
                .apply();
    }

    void restorePreferences() {
        loginActivity.user.setText(preferences.getString(PREF_USER, ""));
        String password = preferences.getString(PREF_PASSWORD, null);
        loginActivity.password.setText(password == null ? "" : password);
        // The checkbox shows whether a password was kept, so the choice carries over to the next
        // login.
        loginActivity.checkBoxRemeberPassword.setChecked(password != null);
    }
}
