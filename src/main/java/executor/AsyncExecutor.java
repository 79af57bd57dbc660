package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs every task, from every instance, in order on one background thread, and delivers the
 * callbacks on the main thread, since they touch views.
 */
public class AsyncExecutor implements DbOperations {
    /**
     * Static, so all instances share one thread. A slow task delays every task queued after it,
     * whichever instance queued it.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public <T> void execute(DbTask<T> task, DbCallback<T> callback) {
        WORKER.execute(() -> {
            try {
                T result = task.call();
                // The result is posted, so the callback runs later on the main thread, never
                // inside execute().
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                // Any exception from the task becomes onError. An exception thrown by a callback
                // is raised on the main thread.
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }
}
