package app.core;

import app.alignment.Binder;
import app.render.GraphicsContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * The app's shared statics: the graphics context (null until the map's GL surface is created); R8 also placed here
 * the coroutine start that app.measurement.MeasurementApi uses.
 */
public final class RendererHolder {
    public static GraphicsContext renderer;
    /** The app's settings store (Binder.settings), which the info views listen to; set when the app makes it. */
    public static Binder binder;

    private RendererHolder() {
    }

    /** Runs block in the scope at once; returns its result, or COROUTINE_SUSPENDED when it suspends. */
    public static Object runInScope(ScopeCoroutine scope, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }
}
