package antara.systemhaus.com.base.system;

/**
 * Told when a background job has finished; it is called on the job's thread.
 */
public interface AsyncListener {

    /**
     * Runs on the background thread, so work on views has to move to the main thread.
     */
    void happened();
}
