/*
 * Wraps a block in a BlockFlow, so collecting runs the block.
 */
package app.flow;

import kotlin.jvm.functions.Function2;

abstract class FlowBlockBuilder {
    public static final FlowProducer fromBlock(Function2 block) {
        return new BlockFlow(block);
    }
}
