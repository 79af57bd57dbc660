/*
 * Holds the NO_VALUE sentinel and decides when a shared flow needs a buffering wrapper.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.internal.Symbol;

public abstract class NoValueFlows {
    /**
     * Unique marker object, compared by identity, that stands for no value.
     */
    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");

    // Wraps the flow in a buffering operator unless no extra buffer is requested and emitters suspend
    public static final FlowProducer ensureShared(SharedFlowProducer sharedFlowProducer, CoroutineContext coroutineContext, int n, BufferOverflow bufferOverflow) {
        // Any size other than 0 and -3 always gets wrapped, whatever the policy.
        if (n != 0 && n != -3) {
            return new ChannelFlowOperatorImpl(sharedFlowProducer, coroutineContext, n, bufferOverflow);
        }
        // Example: n 0 with DROP_OLDEST is wrapped, while n 0 with SUSPEND returns the flow
        // unchanged.
        if (bufferOverflow == BufferOverflow.SUSPEND) {
            return sharedFlowProducer;
        }
        return new ChannelFlowOperatorImpl(sharedFlowProducer, coroutineContext, n, bufferOverflow);
    }
}
