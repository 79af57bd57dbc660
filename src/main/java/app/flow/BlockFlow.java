/*
 * Makes a flow from a block; collecting runs the block with the collector and continuation.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

final class BlockFlow extends AbstractFlow {
    private final Function2 block;

    public BlockFlow(Function2 function2) {
        this.block = function2;
    }

    @Override
    public Object collectSafely(FlowCollector flowCollector, Continuation continuation) {
        Object invoke = this.block.invoke(flowCollector, continuation);
        // Passes the suspension marker through; any other block result is replaced by Unit.
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }
}
