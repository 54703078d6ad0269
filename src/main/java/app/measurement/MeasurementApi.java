/*
 * Exposes MeasurementManager operations as Kotlin-style suspend functions that take a Continuation
 * and return either a result or COROUTINE_SUSPENDED. Each public method forwards to a static Impl.
 * Most Impls wrap the caller's continuation in a CancellableContinuationImpl and give the platform
 * call a ContinuationCallback, which resumes it later. registerWebSources instead runs a
 * MeasurementSuspendBlock inside a ScopeCoroutine built from the caller's continuation.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.internal.measurement.x1_2;

import app.async.CancellableContinuationImpl;
import app.callbacks.ContinuationCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.core.RendererHolder;
import app.scopes.ScopeCoroutine;

public abstract class MeasurementApi {
    /**
     * Single platform manager shared by every call made through this instance; it is set once and
     * never replaced.
     */
    public final MeasurementManager measurementManager;

    public MeasurementApi(MeasurementManager mMeasurementManager) {
        // Rejects a null manager at construction with a NullPointerException naming the parameter,
        // so the Impls can dereference the field without checks.
        Intrinsics.checkNotNull(mMeasurementManager, "mMeasurementManager");
        this.measurementManager = mMeasurementManager;
    }

    public static Object deleteAllRegistrationsImpl(MeasurementApi measurementApi, DeletionRequest deletionRequest, Continuation continuation) {
        new CancellableContinuationImpl(1, x1_2.f(continuation)).initCancellability();
        MeasurementManager measurementManager = measurementApi.measurementManager;
        throw null;
    }

    public static Object getApiStatusImpl(MeasurementApi measurementApi, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, x1_2.f(continuation));
        // Prepared before the manager call, so the callback always has a ready continuation to
        // resume.
        cancellableContinuation.initCancellability();
        // ApiCallback fills the Executor argument and ContinuationCallback the OutcomeReceiver.
        // The status arrives through the callback, not through the return value.
        measurementApi.measurementManager.getMeasurementApiStatus(new ApiCallback(), new ContinuationCallback(cancellableContinuation));
        // Passed through unchanged: the status value if it was delivered already, otherwise
        // COROUTINE_SUSPENDED. The register methods instead replace a delivered value with Unit.
        return cancellableContinuation.getResult();
    }

    public static Object registerSourceImpl(MeasurementApi measurementApi, Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, x1_2.f(continuation));
        cancellableContinuation.initCancellability();
        measurementApi.measurementManager.registerSource(uri, inputEvent, new ApiCallback(), new ContinuationCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // The suspension marker goes straight up so the caller suspends. Any value delivered at
        // once is dropped for Unit, since registration yields no result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerWebSourcesImpl(MeasurementApi measurementApi, WebSourcesRequest webSourcesRequest, Continuation continuation) {
        // Built with a null continuation; when invoked, MeasurementSuspendBlock.j makes a copy
        // bound to the real continuation.
        MeasurementSuspendBlock measurementSuspendBlock = new MeasurementSuspendBlock(measurementApi, null);
        // The coroutine takes both the caller's continuation and that continuation's context.
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine(continuation, continuation.getContext());
        Object runInScope = RendererHolder.runInScope(scopeCoroutine, scopeCoroutine, measurementSuspendBlock);
        if (runInScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runInScope;
        }
        return Unit.INSTANCE;
    }

    public static Object registerTriggerImpl(MeasurementApi measurementApi, Uri uri, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, x1_2.f(continuation));
        cancellableContinuation.initCancellability();
        // Same flow as registerSource but with no input event; the trigger URI alone is sent.
        measurementApi.measurementManager.registerTrigger(uri, new ApiCallback(), new ContinuationCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerWebTriggerImpl(MeasurementApi measurementApi, WebTriggerRequest webTriggerRequest, Continuation continuation) {
        new CancellableContinuationImpl(1, x1_2.f(continuation)).initCancellability();
        MeasurementManager measurementManager = measurementApi.measurementManager;
        throw null;
    }

    public static Object deleteRegistrationsImpl(MeasurementApi measurementApi, PositionJob positionJob, Continuation continuation) {
        new CancellableContinuationImpl(1, x1_2.f(continuation)).initCancellability();
        MeasurementManager measurementManager = measurementApi.measurementManager;
        throw null;
    }

    /**
     * Public entry points. Each forwards to the matching static Impl, passing this as the
     * MeasurementApi.
     */
    public Object deleteAllRegistrations(DeletionRequest deletionRequest, Continuation continuation) {
        return deleteAllRegistrationsImpl(this, deletionRequest, continuation);
    }

    public Object getApiStatus(Continuation continuation) {
        return getApiStatusImpl(this, continuation);
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        return registerSourceImpl(this, uri, inputEvent, continuation);
    }

    public Object registerWebSources(WebSourcesRequest webSourcesRequest, Continuation continuation) {
        return registerWebSourcesImpl(this, webSourcesRequest, continuation);
    }

    public Object registerTrigger(Uri uri, Continuation continuation) {
        return registerTriggerImpl(this, uri, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation continuation) {
        return registerWebTriggerImpl(this, webTriggerRequest, continuation);
    }

    public Object deleteRegistrations(PositionJob positionJob, Continuation continuation) {
        return deleteRegistrationsImpl(this, positionJob, continuation);
    }
}
