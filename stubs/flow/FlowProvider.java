// Stands in for kotlinx.coroutines' Flow (collect named execute) that app.support.TaggedHolder implements for the
// sessions data flow.
package flow;

import continuations.ResumeHandle;

/**
 * A flow: execute sends its values to the collector and returns when it ends, or COROUTINE_SUSPENDED.
 */
public interface FlowProvider {
    Object execute(ValueCollector collector, ResumeHandle continuation);
}
