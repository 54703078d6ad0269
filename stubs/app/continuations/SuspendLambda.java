// Stands in for the Kotlin runtime's suspend lambda base under the name app.measurement.MeasurementSuspendBlock
// extends, whose create is named j; on coroutines.impl.SuspendLambda.
package app.continuations;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda whose copy for one call is made by j(continuation, argument).
 */
public abstract class SuspendLambda extends coroutines.impl.SuspendLambda {

    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation j(Continuation completion, Object value);

    @Override
    public Continuation create(Continuation completion, Object value) {
        return j(completion, value);
    }
}
