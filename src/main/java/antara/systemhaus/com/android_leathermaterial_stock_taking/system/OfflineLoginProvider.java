/*
 * Lets a user log in against a login record stored on the device, and falls back to the standard
 * online login when no local record exists for the entered user name. The three setters fill the
 * state that performLogin reads: the request holding user and password, the login activity used
 * for context, toasts and navigation, and the profiler entrance that is finished and published
 * once the attempt ends. A matching password fills the shared UsuarioSession and opens the
 * stock-taking screen.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.system;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.StockTakingActivity;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal;
import antara.systemhaus.com.base.AndroidProfiler;
import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.domain.AndroidAppMethodResultEnum;
import antara.systemhaus.com.base.domain.AppProfileEntranceView;
import antara.systemhaus.com.base.domain.UsuarioRequestDTO;
import antara.systemhaus.com.base.system.DefaultLoginProvider;
import antara.systemhaus.com.base.system.LoginProvider;
import antara.systemhaus.com.base.util.UsuarioSession;

/**
 * The setters for the request, activity and profile entrance must all be called before
 * performLogin, which dereferences the request and the activity.
 */
public class OfflineLoginProvider implements LoginProvider {

    private UsuarioRequestDTO userRequest;
    private AppProfileEntranceView profileEntrance;
    private LoginActivity loginActivity;
    private OfflineLoginService service;

    @Override
    public void setProfileEntrance(AppProfileEntranceView profileEntrance) {
        this.profileEntrance = profileEntrance;
    }

    @Override
    public void setUserRequestDTO(UsuarioRequestDTO userRequest) {
        this.userRequest = userRequest;
    }

    @Override
    public void setLoginActivity(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }


    @Override
    public void performLogin() {

        // A new service is built on each login attempt, using the activity's base context to reach
        // the local database.
        service = new OfflineLoginService(loginActivity.getBaseContext());
        // A null result means no local login record exists for this user name, which sends the
        // attempt to the online path below.
        LoginLocal user = service.getForUser(userRequest.getUser());



        // The record's stored value from getHashPassword is compared with the request's password
        // using equals, so the match is exact and case-sensitive.
        if (user != null && !user.getHashPassword().equals(userRequest.getPassword())) {

            Toast.makeText(loginActivity, R.string.LOGIN_INCORRETO, Toast.LENGTH_LONG).show();
            AndroidProfiler.finishEntranceAndPublish(
                    profileEntrance, AndroidAppMethodResultEnum.SUCCESS,"Wrong user or password, user:"+userRequest.getUser());

        } else if (user != null && user.getHashPassword().equals(userRequest.getPassword())) {
            UsuarioSession.getInstance().setUsuario(userRequest.getUsuario());
            // The printer id is read from default shared preferences under "pref_printer" and is
            // null when that key was never set.
            UsuarioSession.getInstance().setPrinterId(PreferenceManager.getDefaultSharedPreferences(loginActivity.getBaseContext()).getString("pref_printer", null ));
            UsuarioSession.getInstance().setCdEmpresa(user.getCompanyCode());
            loginActivity.setResult(Activity.RESULT_OK);
            // Saves the state of the remember-password checkbox along with the login preferences.
            loginActivity.getPublicPreferencesManager().registerPreferences(loginActivity.checkBoxRemeberPassword.isChecked());
            Intent intent = new Intent(loginActivity, StockTakingActivity.class);
            loginActivity.startActivity(intent);

            AndroidProfiler.finishEntranceAndPublish(
                    profileEntrance, AndroidAppMethodResultEnum.SUCCESS,userRequest.getUser());

        } else if (user == null) {
            //nao tinha usuario local commitado
            // faz login online

            DefaultLoginProvider defaultLoginProvider = new DefaultLoginProvider();
            // The default provider gets the same activity, profile entrance and request, so the
            // online attempt finishes the same profiler entrance.
            defaultLoginProvider.setLoginActivity(loginActivity);
            defaultLoginProvider.setProfileEntrance(profileEntrance);
            defaultLoginProvider.setUserRequestDTO(userRequest);

            defaultLoginProvider.performLogin();

        }else {

            Toast.makeText(loginActivity,R.string.ERRO_INESPERADO, Toast.LENGTH_LONG).show();
        }
    }


}
