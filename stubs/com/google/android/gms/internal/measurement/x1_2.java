// Stands in for Kotlin coroutine helpers that R8 gathered under this name (kotlin.coroutines.intrinsics), as
// app.measurement.MeasurementApi calls them.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import kotlin.coroutines.Continuation;

import maps.MapsCreator;
import sequences.ViewTagsCache;
import view.ViewSequence;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine helpers.
 */
public final class x1_2 {

    /** The continuation as its context's dispatcher wraps it (Continuation.intercepted()). */
    public static Continuation f(Continuation continuation) {
        return continuation instanceof ContinuationImpl ? ((ContinuationImpl) continuation).intercepted() : continuation;
    }

    /** The sequence's start for its iterator (createCoroutineUnintercepted): the iterator runs the block's walk. */
    public static Object d(ViewTagsCache receiver, ViewTagsCache completion, ViewSequence block) {
        return block;
    }

    /** The Maps SDK's creator (the map host's stand-in here). */
    public static MapsCreator k(Context context) throws GooglePlayServicesNotAvailableException {
        return new MapsCreator();
    }

    /** The DataStore of preferences of this name (preferencesDataStore), with its corruption handler. */
    public static datastore.DataStoreProperty i(String name, versioning.ProjectsCallback corruptionHandler) {
        return new datastore.DataStoreProperty(name, corruptionHandler);
    }
}
