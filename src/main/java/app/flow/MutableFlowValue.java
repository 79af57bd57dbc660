/*
 * Flow value that can be read and collected, and also set or compare-and-set.
 */
package app.flow;

public interface MutableFlowValue extends ReadonlyFlow, SharedFlowProducer, FlowCollector {
    boolean compareAndSet(Object expected, Object value);

    Object getValue();

    void setValue(Object value);
}
