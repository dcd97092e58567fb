/*
 * Stand-in for android.arch.core:runtime's ArchTaskExecutor, which Maven Central does not serve.
 * Written from what Room 1.1.1 and ComputableLiveData call: a pool of daemon threads for disk work
 * and the main looper for main-thread work.
 */
package android.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the library's, this class has no setDelegate, so its executors cannot be swapped.
 */
public class ArchTaskExecutor {

    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();

    private final ExecutorService diskIO = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    /** Runs at once when called on the main thread, else posts to the main looper. */
    public void executeOnMainThread(Runnable runnable) {
        if (isMainThread())
            runnable.run();
        else
            postToMainThread(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
