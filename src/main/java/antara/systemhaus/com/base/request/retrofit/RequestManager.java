package antara.systemhaus.com.base.request.retrofit;

import antara.systemhaus.com.base.component.ActionBarActivity;
import retrofit2.Call;

/**
 * Makes the requests of one screen, which shows their busy sign and errors.
 */
public class RequestManager {

    private final ActionBarActivity activity;

    public RequestManager(ActionBarActivity activity) {
        this.activity = activity;
    }

    public <T> LazyCall<T> lazyCall(Call<T> call) {
        // Each call gets its own LazyCall, tied to this manager's screen for the busy sign and
        // toasts.
        return new LazyCall<>(activity, call);
    }
}
