package executor;

import javax.inject.Provider;

/**
 * Provider of a new AsyncExecutor on each get().
 */
public final class AsyncExecutorFactory implements Provider<AsyncExecutor> {
    /**
     * Stateless, so one shared factory is enough.
     */
    private static final AsyncExecutorFactory INSTANCE = new AsyncExecutorFactory();

    public static AsyncExecutorFactory create() {
        return INSTANCE;
    }

    @Override
    public AsyncExecutor get() {
        // Each executor is new, but all of them share the single worker thread.
        return new AsyncExecutor();
    }
}
