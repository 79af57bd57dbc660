/*
 * Flow source; collect takes the collector and the caller's continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowProducer {
    Object collect(FlowCollector flowCollector, Continuation continuation);
}
