// Stands in for kotlinx.coroutines' Flow (collect named execute) that app.support.TaggedHolder implements for the
// sessions data flow.
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow: execute sends its values to the collector and returns when it ends, or COROUTINE_SUSPENDED.
 */
public interface FlowProvider {
    Object execute(FlowCollector collector, Continuation continuation);
}
