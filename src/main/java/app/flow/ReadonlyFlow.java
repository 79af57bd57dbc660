/*
 * Marker subtype of SharedFlowProducer that adds no methods; fuseStateFlow accepts it.
 */
package app.flow;

public interface ReadonlyFlow extends SharedFlowProducer {
}
