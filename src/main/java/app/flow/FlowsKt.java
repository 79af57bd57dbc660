/*
 * Static facade: every method forwards its arguments, in the same order, to one helper class, so
 * the behaviour lives in those helpers. BufferBuilder also calls back into buffer and
 * bufferDefault, so the two classes form a loop that always ends in createBuffered.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class FlowsKt {
    /**
     * Throws IllegalArgumentException for negatives other than -1 and -2, and for -1 with any
     * policy other than SUSPEND.
     */
    public static final FlowProducer buffer(FlowProducer flowProducer, int capacity, BufferOverflow onBufferOverflow) {
        return BufferBuilder.createBuffered(flowProducer, capacity, onBufferOverflow);
    }

    /**
     * Mask bit 1 replaces the capacity with -2 and bit 2 replaces the policy with SUSPEND; marker
     * is passed along.
     */
    public static FlowProducer bufferDefault(FlowProducer source, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
        return BufferBuilder.createBufferedDefault(source, capacity, onBufferOverflow, mask, marker);
    }

    public static final FlowProducer flowOnContext(FlowProducer flowProducer, Function3 action) {
        return FlowOnContextKt.flowOn(flowProducer, action);
    }

    public static final Object collectFlow(FlowProducer flowProducer, FlowCollector flowCollector, Continuation continuation) {
        return FlowOnContextKt.collectFlow(flowProducer, flowCollector, continuation);
    }

    public static final FlowProducer flowFromBlock(Function2 block) {
        return FlowBlockBuilder.fromBlock(block);
    }

    public static final FlowProducer flowOnDispatcher(FlowProducer source, Function2 block) {
        return FlowOperatorsKt.flowOnDispatcher(source, block);
    }

    public static final FlowProducer catchErrors(FlowProducer source, Function3 action) {
        return FlowOperatorsKt.catchErrors(source, action);
    }

    /**
     * Same as bufferDefault(flow, -1, null, 2, null): capacity 0, with the oldest value dropped on
     * overflow.
     */
    public static final FlowProducer conflate(FlowProducer flowProducer) {
        return BufferBuilder.createConflated(flowProducer);
    }

    public static final FlowProducer produceWith(FlowProducer flowProducer, Function2 block) {
        return FlowErrorsKt.produceWith(flowProducer, block);
    }

    public static final Object emitAllFrom(FlowCollector flowCollector, ReceiveChannel channel, Continuation continuation) {
        return ChannelEmitterKt.emitAll(flowCollector, channel, continuation);
    }

    /**
     * The collector check runs before the producer sees the collector; the result is the
     * suspension marker or Unit.
     */
    public static final Object collectInto(FlowCollector flowCollector, FlowProducer flowProducer, Continuation continuation) {
        return CollectSafely.collectSafely(flowCollector, flowProducer, continuation);
    }

    /**
     * Called by CollectSafely before every collectInto.
     */
    public static final void checkCollector(FlowCollector flowCollector) {
        FlowOperatorsKt.checkCollector(flowCollector);
    }

    public static final Object collectAll(FlowProducer flowProducer, Continuation continuation) {
        return CollectAllKt.collectAll(flowProducer, continuation);
    }

    public static final FlowProducer dropErrors(FlowProducer source, Function2 predicate) {
        return FlowErrorsKt.dropErrors(source, predicate);
    }
}
