// Stands in for kotlinx.coroutines' flow collector (kotlinx.coroutines.flow.FlowCollector) under the name
// app.support.TaggedHolder's flow collect takes.
package flow;

/**
 * Receives the values of a flow.
 */
public interface ValueCollector extends kotlinx.coroutines.flow.FlowCollector {
}
