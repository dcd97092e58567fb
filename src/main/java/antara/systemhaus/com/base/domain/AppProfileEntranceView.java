/*
 * Times one profiled call from construction to finish and renders it as one log line.
 */
package antara.systemhaus.com.base.domain;

/**
 * One entrance into the app, from its start to the result it ended with.
 */
public class AppProfileEntranceView {

    private final String method;
    private final long start = System.currentTimeMillis();
    private Long end;
    private AndroidAppMethodResultEnum result;
    private String message;

    public AppProfileEntranceView(String method) {
        this.method = method;
    }

    public void finish(AndroidAppMethodResultEnum result, String message) {
        this.end = System.currentTimeMillis();
        this.result = result;
        this.message = message;
    }

    @Override
    public String toString() {
        // Before finish the duration reads "?", as in "login: null in ? ms, null". With a start at
        // 1000 and finish at 1250, it reads "in 250 ms".
        return method + ": " + result + " in " + (end == null ? "?" : end - start) + " ms, " + message;
    }
}
