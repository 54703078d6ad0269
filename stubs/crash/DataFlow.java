// Stands in for a kotlinx.coroutines flow (Flow.collect named execute) under the used name: it sends its values,
// given when it is made, to the collector.
package crash;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/** A flow of fixed values. */
public class DataFlow {
    public final Object[] values;

    public DataFlow(Object... values) {
        this.values = values;
    }

    public Object execute(FlowCollector collector, Continuation continuation) {
        for (Object value : values) {
            collector.emit(value, continuation);
        }
        return Unit.INSTANCE;
    }
}
