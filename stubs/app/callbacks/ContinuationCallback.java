// Stands in for the ads-services library's bridge from a platform OutcomeReceiver to a coroutine
// (ContinuationOutcomeReceiver), made by app.measurement.MeasurementApi.
package app.callbacks;

import android.os.OutcomeReceiver;

import app.async.CancellableContinuationImpl;

/**
 * Resumes a continuation with the result or the error that a platform call delivers.
 */
public final class ContinuationCallback implements OutcomeReceiver {
    public final CancellableContinuationImpl continuation;

    public ContinuationCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(error));
    }
}
