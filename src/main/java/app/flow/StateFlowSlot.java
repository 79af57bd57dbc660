/*
 * One collector's slot in a state flow, holding a single atomically updated state: null when free,
 * NONE when taken and idle, PENDING when a change is waiting, or the continuation of a suspended
 * collector. awaitValue parks on the slot, resumeWaiter wakes it or sets the flag, and tryClose
 * consumes the flag.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

final class StateFlowSlot extends AbstractSharedFlowSlot {
    /**
     * Field updater that gives atomic operations on _state without an AtomicReference for each
     * slot.
     */
    private static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class, "_state");

    private volatile Object _state;

    public StateFlowSlot() {
    }

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return stateUpdater;
    }

    @Override
    public boolean allocateLocked(Object scope) {
        return allocate((StateFlowImpl) scope);
    }

    @Override
    public Continuation[] freeLocked(Object scope) {
        return releaseSlots((StateFlowImpl) scope);
    }

    /**
     * Returns false if the slot is already in use; otherwise it claims the slot as NONE.
     */
    public boolean allocate(StateFlowImpl scope) {
        AtomicReferenceFieldUpdater updater = stateUpdater;
        if (updater.get(this) != null) {
            return false;
        }
        updater.set(this, StateFlowsKt.getNone());
        return true;
    }

    /**
     * Frees the slot; no waiters are handed back for resuming.
     */
    public Continuation[] releaseSlots(StateFlowImpl scope) {
        stateUpdater.set(this, null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    // Suspends until the slot is marked pending; returns at once if it already is
    public final Object awaitValue(Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // Only NONE becomes the continuation; PENDING, or any other state, resumes at once.
        if (!getUpdater().compareAndSet(this, StateFlowsKt.getNone(), cancellableContinuation)) {
            // A successful result is passed as the bare value
            cancellableContinuation.resumeWith(Unit.INSTANCE);
        }
        // getResult gives the suspension marker while no resume has happened yet.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final void resumeWaiter() {
        AtomicReferenceFieldUpdater updater = stateUpdater;
        while (true) {
            Object cur = updater.get(this);
            // A free slot, or one already flagged, needs nothing more.
            if (cur == null || cur == StateFlowsKt.getPending()) {
                return;
            }
            // A waiting continuation is resumed; an idle slot is marked pending
            if (cur != StateFlowsKt.getNone()) {
                // The state goes back to NONE before the resume, so the woken collector can park
                // again; a lost race loops and retries with the new state.
                if (stateUpdater.compareAndSet(this, cur, StateFlowsKt.getNone())) {
                    ((CancellableContinuationImpl) cur).resumeWith(Unit.INSTANCE);
                    return;
                }
            } else if (stateUpdater.compareAndSet(this, cur, StateFlowsKt.getPending())) {
                return;
            }
        }
    }

    public final boolean tryClose() {
        // Example: resumeWaiter on NONE sets PENDING; tryClose then returns true and leaves NONE,
        // and a second tryClose returns false.
        Object andSet = stateUpdater.getAndSet(this, StateFlowsKt.getNone());
        return andSet == StateFlowsKt.getPending();
    }

}
