package antara.systemhaus.com.base.request.retrofit;

/**
 * The wrapper the server puts around every answer.
 */
public class RequestResult<T> {

    /**
     * DefaultLoginProvider counts a null result as a refused login.
     */
    private T result;

    public T getResult() {
        return result;
    }
}
