/*
 * Turns a j_2 into a result for the given d_2 continuation. If task.m() is true, the value, the
 * stored exception or a CancellationException comes back at once. Otherwise a listener on the task
 * feeds the outcome into an n_2 built from the continuation, and whatever cancellable.z() yields
 * is returned. Every throwable leaves through rethrow, so checked exceptions pass without being
 * declared.
 */
package tasks;

import O5.m_2;
import O5.n_2;

import R3.b_2;
import R3.e_2;
import R3.j_2;

import r5.k_2;
import r5.l_2;
import r5.q_2;

import u5.d_2;

import w5.h_2;

import java.util.concurrent.CancellationException;

/**
 * Helper to await a task from coroutines.
 */
public abstract class TaskAwaiter {

    /**
     * Waits for completion of the task.
     *
     * @param task the task to wait for
     * @param completion the continuation of this coroutine
     *
     * @return the result of the task.
     */
    public static final Object await(j_2 task, d_2 completion) {
        return TaskAwaiter.awaitInternal(task, null, completion);
    }

    private static final Object awaitInternal(final j_2 task, final b_2 cancelListener, d_2 completion) {
        try {
            // Order matters: task.j() is checked before task.l(), so a stored exception wins over
            // the l() flag; task.k() is returned only when both are clear.
            if (task.m()) {
                Exception e = task.j();
                if (e != null) {
                    throw e;
                }

                if (!task.l()) {
                    return task.k();
                } else {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }

            } else {

                n_2 cancellable = new n_2(v5.b_2.b(completion), 1);
                m_2 job = cancellable;
                cancellable.C();
                // DirectExecutor runs this listener in whatever thread calls its execute, with no
                // hand-off. The listener passes k_2.a of either it.k() or l_2.a(e) to job.e. When
                // l() is set and there is no exception, it calls m_2.a_2.a on the job instead.
                task.c(DirectExecutor.INSTANCE, new e_2() {
                    @Override
                    public final void a(j_2 it) {
                        Exception e = it.j();
                        if (e == null) {
                            if (!it.l()) {
                                d_2 continuation = job;
                                continuation.e(k_2.a(it.k()));
                            } else {
                                m_2.a_2.a(job, null, 1, null);
                            }
                            return;
                        }
                        d_2 continuation = job;
                        continuation.e(k_2.a(l_2.a(e)));
                        return;
                    }
                });

                if (cancelListener != null) {
                    // i casts its argument to Throwable, ignores it, calls cancelListener.a() and
                    // returns q_2.a.
                    final class CancelHandler extends E5.n_2 implements D5.l_2 {
                        CancelHandler() {
                            super(1);
                        }

                        public final void cancel(Throwable it) {
                            cancelListener.a();
                        }

                        @Override
                        public Object i(Object o) {
                            cancel((Throwable) o);
                            return q_2.a;
                        }
                    }

                    cancellable.j(new CancelHandler());
                }

                Object result = cancellable.z();
                if (result == v5.b_2.c()) {
                    h_2.c(completion);
                }

                return result;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the throwable is thrown as it is, checked or
        // not; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
