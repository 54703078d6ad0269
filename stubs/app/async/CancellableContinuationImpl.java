// Stands in for kotlinx.coroutines' CancellableContinuationImpl with the constructor arguments in the order
// app.measurement.MeasurementApi passes them; hands on to it.
package app.async;

import kotlin.coroutines.Continuation;

/**
 * A continuation that a callback resumes and that can be cancelled.
 */
public class CancellableContinuationImpl extends kotlinx.coroutines.CancellableContinuationImpl {

    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
