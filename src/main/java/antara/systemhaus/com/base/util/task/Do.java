package antara.systemhaus.com.base.util.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs work off the calling thread and waits for it, for work such as database queries that the
 * main thread may not do; a failure of the work is thrown again in the caller.
 */
public class Do {

    public static void andWait(Runnable runnable) {
        FutureTask<Void> task = new FutureTask<>(runnable, null);
        new Thread(task, "do_and_wait").start();
        try {
            task.get();
        } catch (ExecutionException ex) {
            // Rethrows with the work's own exception as the cause.
            throw new RuntimeException(ex.getCause());
        } catch (InterruptedException ex) {
            // If interrupted while waiting, the flag is restored and this returns before the work
            // has finished.
            Thread.currentThread().interrupt();
        }
    }
}
