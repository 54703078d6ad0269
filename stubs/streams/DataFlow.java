// Stands in for kotlinx.coroutines' Flow.map under the used name.
package streams;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;

/** The values of another flow, each turned by the transform. */
public final class DataFlow extends crash.DataFlow {
    public final crash.DataFlow upstream;
    public final int kind;
    public final Function2 transform;

    public DataFlow(crash.DataFlow upstream, int kind, Function2 transform) {
        this.upstream = upstream;
        this.kind = kind;
        this.transform = transform;
    }

    @Override
    public Object execute(FlowCollector collector, Continuation continuation) {
        FlowCollector mapped = (value, c) -> collector.emit(transform.invoke(value, c), c);
        return upstream.execute(mapped, continuation);
    }
}
