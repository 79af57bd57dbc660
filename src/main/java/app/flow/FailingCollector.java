/*
 * Collector whose every emit throws the stored cause, checked or not, so no value is ever
 * accepted.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class FailingCollector implements FlowCollector {
    public final Throwable cause;

    public FailingCollector(Throwable th) {
        this.cause = th;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        throw sneakyThrow(this.cause);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the real throwable propagates; a null cause throws
        // NullPointerException.
        throw (T) thrown;
    }
}
