// Stands in for the Kotlin runtime's suspend lambda base (kotlin.coroutines.jvm.internal.SuspendLambda) under the
// name firebase.sessions.UpdateSessionLambda extends, whose create takes the continuation first; built on the
// runtime's ContinuationImpl, as the real base's generic function type clashes with a raw Function2.
package coroutines.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A suspend lambda whose copy for one call is made by create(continuation, argument).
 */
public abstract class SuspendLambda extends ContinuationImpl {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
