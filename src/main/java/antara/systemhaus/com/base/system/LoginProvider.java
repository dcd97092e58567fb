package antara.systemhaus.com.base.system;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.domain.AppProfileEntranceView;
import antara.systemhaus.com.base.domain.UsuarioRequestDTO;

/**
 * Decides whether a login request gets in and where it goes next. The login screen calls
 * performLogin off the main thread, on a thread that has a Looper.
 */
public interface LoginProvider {

    void setProfileEntrance(AppProfileEntranceView profileEntrance);

    void setUserRequestDTO(UsuarioRequestDTO userRequest);

    void setLoginActivity(LoginActivity loginActivity);

    /**
     * Called after all three setters, on the login screen's own thread.
     */
    void performLogin();
}
