package executor;

import java.util.concurrent.Callable;

/**
 * Runs database work off the main thread and hands the outcome back on the main thread.
 */
public interface DbOperations {

    <T> void execute(DbTask<T> task, DbCallback<T> callback);

    interface DbTask<T> extends Callable<T> {
        @Override
        T call() throws Exception;
    }

    /**
     * Callers override either onSuccess or onResult; each hands on to the other.
     */
    interface DbCallback<T> {
        /**
         * Called on the main thread when the task throws.
         */
        void onError(Exception e);

        default void onSuccess(T result) {
            onResult(result);
        }

        @SuppressWarnings("unchecked")
        default void onResult(Object result) {
            // The cast is unchecked, so a result of the wrong type fails only where it is used as
            // T.
            onSuccess((T) result);
        }
    }
}
