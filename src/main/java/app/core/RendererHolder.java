package app.core;

import app.prefs.UserSettings;
import app.render.GraphicsContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import tasks.PendingTask;

/**
 * The app's shared statics: the graphics context (null until the map's GL surface is created) and
 * the settings store; R8 also placed here the coroutine start that app.measurement.MeasurementApi
 * uses.
 */
public final class RendererHolder {
    public static GraphicsContext renderer;
    /** The app-wide display settings store the map tasks and views read; set when the main screen starts. */
    public static UserSettings binder;

    private RendererHolder() {
    }

    /** Runs block in the scope at once; returns its result, or COROUTINE_SUSPENDED when it suspends. */
    public static Object runInScope(ScopeCoroutine scope, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }

    /** A task that has already succeeded with the result. */
    public static PendingTask completedTask(Object result) {
        PendingTask task = new PendingTask();
        task.complete = true;
        task.result = result;
        return task;
    }
}
