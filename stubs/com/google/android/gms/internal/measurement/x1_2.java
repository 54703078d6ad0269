// Stands in for Kotlin coroutine helpers that R8 gathered under this name (kotlin.coroutines.intrinsics), as
// app.measurement.MeasurementApi calls them.
package com.google.android.gms.internal.measurement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine helpers.
 */
public final class x1_2 {

    /** The continuation as its context's dispatcher wraps it (Continuation.intercepted()). */
    public static Continuation f(Continuation continuation) {
        return continuation instanceof ContinuationImpl ? ((ContinuationImpl) continuation).intercepted() : continuation;
    }
}
