// Stands in for the collector of firebase-sessions' session data flow under the used name: it hands each value on to
// the downstream collector.
package sessions;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

/** Passes a flow's values on. */
public final class SessionCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Object store;
    public final int kind;

    public SessionCollector(FlowCollector downstream, Object store, int kind) {
        this.downstream = downstream;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
