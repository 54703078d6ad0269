package app.core;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * The app's shared statics; R8 also placed here the coroutine start that
 * app.measurement.MeasurementApi uses.
 */
public final class RendererHolder {

    /** Runs block in the scope at once; returns its result, or COROUTINE_SUSPENDED when it suspends. */
    public static Object runInScope(ScopeCoroutine scope, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }
}
