/*
 * Validates buffer settings and applies them to a flow, either fusing them into a fusible flow or
 * wrapping the flow in a channel operator. The default and conflated entries go back through
 * FlowsKt.buffer into createBuffered.
 */
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

abstract class BufferBuilder {
    public static final FlowProducer createBuffered(FlowProducer flowProducer, int capacity, BufferOverflow onBufferOverflow) {
        // Among negatives only -1 and -2 pass; for example, -3 throws here.
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity).toString());
        }
        // Conflation already fixes the overflow policy, so -1 may only come with SUSPEND.
        if (capacity == -1 && onBufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        // A conflated buffer is an empty buffer that drops the oldest value
        if (capacity == -1) {
            onBufferOverflow = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        }
        // A fusible flow takes the settings into itself instead of gaining another wrapping layer.
        if (flowProducer instanceof FusibleFlow) {
            return FusibleFlow.DefaultImpls.fuse$default((FusibleFlow) flowProducer, null, capacity, onBufferOverflow, 1, null);
        }
        return new ChannelFlowOperatorImpl(flowProducer, null, capacity, onBufferOverflow, 2, null);
    }

    // Bit 1 of the mask selects the default capacity, bit 2 the default overflow policy
    public static FlowProducer createBufferedDefault(FlowProducer source, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
        if ((mask & 1) != 0) {
            capacity = -2;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return FlowsKt.buffer(source, capacity, onBufferOverflow);
    }

    public static final FlowProducer createConflated(FlowProducer flowProducer) {
        // Mask 2 turns the null policy into SUSPEND; createBuffered then turns -1 into capacity 0
        // with DROP_OLDEST.
        return FlowsKt.bufferDefault(flowProducer, -1, null, 2, null);
    }
}
