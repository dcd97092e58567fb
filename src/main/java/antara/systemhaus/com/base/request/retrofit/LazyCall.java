package antara.systemhaus.com.base.request.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import antara.systemhaus.com.base.R;
import antara.systemhaus.com.base.component.ActionBarActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request that runs only on execute(): off the main thread, with the screen's busy sign shown.
 * The answer's body goes to the consumer on the main thread; a failed request hides the busy sign
 * and shows an error instead.
 */
public class LazyCall<T> {

    public interface Consumer<T> {
        void accept(T t);
    }

    private final ActionBarActivity activity;
    private final Call<T> call;
    /**
     * Set through onResponse before execute; it is called only with a non-null body.
     */
    private Consumer<T> consumer;

    LazyCall(ActionBarActivity activity, Call<T> call) {
        this.activity = activity;
        this.call = call;
    }

    public LazyCall<T> onResponse(Consumer<T> consumer) {
        this.consumer = consumer;
        return this;
    }

    public void execute() {
        // Shown on the calling thread before the request starts, so execute belongs on the main
        // thread.
        activity.setShowProgress(true);
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T body = null;
                try {
                    Response<T> response = call.execute();
                    // A non-2xx answer and an empty body both end as null, the same as an
                    // IOException.
                    body = response.isSuccessful() ? response.body() : null;
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                final T result = body;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            // Only a failure hides the busy sign; on success it stays shown.
                            activity.setShowProgress(false);
                            Toast.makeText(activity, R.string.ERRO_DE_COMUNICACAO, Toast.LENGTH_LONG).show();
                        } else
                            consumer.accept(result);
                    }
                });
            }
        }, "lazy_call").start();
    }
}
