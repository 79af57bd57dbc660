/*
 * Collects a producer into a collector after the collector check, then reports either suspension
 * or Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

abstract class CollectSafely {
    public static final Object collectSafely(FlowCollector flowCollector, FlowProducer flowProducer, Continuation continuation) {
        FlowsKt.checkCollector(flowCollector);
        Object collect = flowProducer.collect(flowCollector, continuation);
        // The producer's own result is dropped unless it is the suspension marker.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
