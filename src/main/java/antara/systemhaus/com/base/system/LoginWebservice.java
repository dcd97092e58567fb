package antara.systemhaus.com.base.system;

import antara.systemhaus.com.base.domain.Usuario;
import antara.systemhaus.com.base.domain.UsuarioRequestDTO;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's login: a known user with the right password hash is answered with the user and
 * company, anything else is refused.
 */
public interface LoginWebservice {

    String UrlLogin = "android/login";

    @POST(UrlLogin)
    Call<RequestResult<Usuario>> login(@Body UsuarioRequestDTO userRequest);
}
