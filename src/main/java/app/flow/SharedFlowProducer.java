/*
 * Marker subtype of FlowProducer that adds no methods; ensureShared accepts it.
 */
package app.flow;

public interface SharedFlowProducer extends FlowProducer {
}
