// Stands in for a state flow interface (library code under a changed name).
package store;

/** A value that changes over time, collected by a consumer. */
public interface StateStore {
    Object collect(kotlin.jvm.functions.Function2 consumer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    flow.StateData getData();
}
