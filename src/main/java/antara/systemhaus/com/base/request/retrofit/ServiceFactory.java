package antara.systemhaus.com.base.request.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /** A Retrofit for the given server URL, speaking JSON. */
    public static Retrofit get(String baseUrl) {
        // A new Retrofit is built on every call; nothing is cached between requests.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
