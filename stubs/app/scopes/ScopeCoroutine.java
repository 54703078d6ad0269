// Stands in for kotlinx.coroutines' internal ScopeCoroutine with the constructor arguments in the order
// app.measurement.MeasurementApi passes them; hands on to it.
package app.scopes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine of a child scope that resumes the caller when its block ends.
 */
public class ScopeCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine {

    public ScopeCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }
}
