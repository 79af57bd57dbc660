/*
 * Sentinels for StateFlowSlot, a state-flow factory, and the rule for fusing buffer settings into
 * a read-only flow.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class StateFlowsKt {
    private static final Symbol NONE = new Symbol("NONE");
    private static final Symbol PENDING = new Symbol("PENDING");

    public static final MutableFlowValue createStateFlow(Object initialState) {
        Object o = initialState;
        // A null initial state is swapped for the NULL surrogate before StateFlowImpl receives it.
        Object safeInitialState = o == null ? NullSurrogateKt.NULL : o;
        return new StateFlowImpl(safeInitialState);
    }

    public static final Symbol getNone() {
        return NONE;
    }

    public static final Symbol getPending() {
        return PENDING;
    }

    public static final FlowProducer fuseStateFlow(ReadonlyFlow readonlyFlow, CoroutineContext coroutineContext, int n, BufferOverflow bufferOverflow) {
        // Capacity 0, 1 or -2 with DROP_OLDEST keeps the flow itself; for example, capacity 1 with
        // SUSPEND goes to ensureShared and gets wrapped.
        if ((n >= 0 && n < 2) || n == -2) {
            if (bufferOverflow == BufferOverflow.DROP_OLDEST) {
                return readonlyFlow;
            }
        }
        return NoValueFlows.ensureShared(readonlyFlow, coroutineContext, n, bufferOverflow);
    }
}
