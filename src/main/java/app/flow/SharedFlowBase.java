/*
 * Abstract base joining the library's shared-flow machinery with this package's producer and
 * collector roles.
 */
package app.flow;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public abstract class SharedFlowBase extends AbstractSharedFlow implements SharedFlowProducer, FlowCollector, FlowProducer, FusibleFlow {
}
