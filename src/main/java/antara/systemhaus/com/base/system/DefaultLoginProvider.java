/*
 * Runs on the login screen's background thread. Each call builds a Retrofit client for the
 * configured server URL, sends the request synchronously and takes one of three branches. A
 * network failure and a refused login both show a toast and leave the login screen open. Only an
 * answer that carries a result fills the session, saves the login preferences and starts the next
 * screen. Each branch finishes the profile entrance exactly once.
 */
package antara.systemhaus.com.base.system;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import antara.systemhaus.com.base.AndroidProfiler;
import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.R;
import antara.systemhaus.com.base.domain.AndroidAppMethodResultEnum;
import antara.systemhaus.com.base.domain.AppProfileEntranceView;
import antara.systemhaus.com.base.domain.Usuario;
import antara.systemhaus.com.base.domain.UsuarioRequestDTO;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import java.io.IOException;

import retrofit2.Response;

/**
 * Online login against the server. On success the session holds the user and company and the
 * screen the login screen was given opens; otherwise an error shows and the login screen stays.
 */
public class DefaultLoginProvider implements LoginProvider {

    private UsuarioRequestDTO userRequest;
    private AppProfileEntranceView profileEntrance;
    private LoginActivity loginActivity;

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

    /**
     * All three setters must have run before this, as LoginActivity does. A null activity or
     * request would fail on the first use below.
     */
    @Override
    public void performLogin() {
        Response<RequestResult<Usuario>> response;
        try {
            response = ServiceFactory.get(BaseUrlProvider.get(loginActivity)).create(LoginWebservice.class)
                    .login(userRequest).execute();
        } catch (IOException ex) {
            Toast.makeText(loginActivity, R.string.ERRO_DE_COMUNICACAO, Toast.LENGTH_LONG).show();
            AndroidProfiler.finishEntranceAndPublish(profileEntrance, AndroidAppMethodResultEnum.ERROR, ex.toString());
            return;
        }

        // An HTTP error, an empty body and a null result all count as a refused login. The
        // entrance is still recorded as SUCCESS, with the user name in the message.
        if (!response.isSuccessful() || response.body() == null || response.body().getResult() == null) {
            Toast.makeText(loginActivity, R.string.LOGIN_INCORRETO, Toast.LENGTH_LONG).show();
            AndroidProfiler.finishEntranceAndPublish(
                    profileEntrance, AndroidAppMethodResultEnum.SUCCESS, "Wrong user or password, user:" + userRequest.getUser());
            return;
        }

        // The session keeps the typed user and the password hash from the request; only the
        // company code comes from the server's answer.
        UsuarioSession.getInstance().setUsuario(userRequest.getUsuario());
        UsuarioSession.getInstance().setCdEmpresa(response.body().getResult().getCdEmpresa());
        // RESULT_OK keeps MainActivity from finishing when this screen returns to it. The
        // preferences are saved only on this successful path.
        loginActivity.setResult(Activity.RESULT_OK);
        loginActivity.getPublicPreferencesManager().registerPreferences(loginActivity.checkBoxRemeberPassword.isChecked());
        loginActivity.startActivity(new Intent().setClassName(loginActivity,
                loginActivity.getIntent().getStringExtra(LoginActivity.EXTRA_NEXT_ACTIVITY)));

        AndroidProfiler.finishEntranceAndPublish(profileEntrance, AndroidAppMethodResultEnum.SUCCESS, userRequest.getUser());
    }
}
