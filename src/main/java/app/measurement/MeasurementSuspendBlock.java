/*
 * A two-argument suspend lambda that holds a MeasurementApi. invoke builds a fresh copy through j,
 * bound to the given continuation and with the scope stored on it, and then runs that copy's
 * invokeSuspend. Because the scope lives on the copy rather than on this instance, one block can
 * be started more than once.
 */
package app.measurement;

import kotlinx.coroutines.CoroutineScope;
import app.continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class MeasurementSuspendBlock extends SuspendLambda implements Function2 {
    public Object scope;
    public final MeasurementApi api;

    public MeasurementSuspendBlock(MeasurementApi measurementApi, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.api = measurementApi;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ((MeasurementSuspendBlock) j((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Continuation j(Continuation continuation, Object scope) {
        MeasurementSuspendBlock measurementSuspendBlock = new MeasurementSuspendBlock(this.api, continuation);
        // The scope is kept on the copy so invokeSuspend can read it back from this.scope.
        measurementSuspendBlock.scope = scope;
        return measurementSuspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the incoming result holds a failure, before the body reads the
        // scope.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        throw null;
    }
}
