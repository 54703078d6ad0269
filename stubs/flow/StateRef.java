// Stands in for an atomic state reference of the coroutines library (library code under a changed name).
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** An atomically replaced state; symbols.Sentinel.NOT_SET stands for null. */
public final class StateRef {
    public static final AtomicReferenceFieldUpdater<StateRef, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(StateRef.class, Object.class, "value");
    public volatile Object value;

    public StateRef(Object initial) {
        value = initial == null ? symbols.Sentinel.NOT_SET : initial;
    }

    public boolean compareAndSet(Object expected, Object update) {
        return UPDATER.compareAndSet(this, expected, update);
    }
}
