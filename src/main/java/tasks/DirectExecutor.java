package tasks;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each task directly in the calling thread.
 */
final class DirectExecutor implements Executor {

    private DirectExecutor() {

    }

    /**
     * Shared stateless instance; the private constructor means this is the only one ever created.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        // Runs synchronously, so any exception from the task propagates to the caller of execute.
        command.run();
    }
}
