// Stands in for a flow collector wrapper of the coroutines library (library code under a changed name).
package wrappers;

import kotlin.jvm.functions.Function2;

/** Hands each collected value and continuation on to the consumer. */
public final class CollectWrapper implements Function2<Object, Object, Object> {
    public final Function2 consumer;
    public final Object owner;

    public CollectWrapper(Function2 consumer, Object owner) {
        this.consumer = consumer;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return consumer.invoke(value, continuation);
    }
}
