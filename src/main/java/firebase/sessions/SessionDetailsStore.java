/*
 * Provides session details backed by a process-wide preferences DataStore. The constructor
 * resolves that store for the app context, wraps its data flow in a DataFlow with a migration step
 * and a TaggedHolder, and finally launches SessionStarter on the background dispatcher.
 * cachedSession starts empty and is left for other code to fill.
 */
package firebase.sessions;

import android.content.Context;

import app.support.TaggedHolder;

import com.google.android.gms.internal.measurement.x1_2;

import java.util.concurrent.atomic.AtomicReference;

import versioning.ProjectsCallback;

public final class SessionDetailsStore implements SessionDataSource {
    public static final SerializerHolder serializerHolder = new SerializerHolder();
    /**
     * Static, so every instance shares one DataStore delegate. It is built with the default
     * settings, and CorruptionHandler supplies fresh preferences whenever the stored file is
     * corrupt.
     */
    public static final datastore.DataStoreProperty sessionDataStore = x1_2.i(Defaults.DEFAULT_SETTINGS, new ProjectsCallback(CorruptionHandler.INSTANCE));
    public final Context context;
    public final kotlin.coroutines.CoroutineContext backgroundDispatcher;
    public final AtomicReference cachedSession;
    public final TaggedHolder sessionFlow;

    public SessionDetailsStore(Context appContext, kotlin.coroutines.CoroutineContext backgroundDispatcher) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundDispatcher, "backgroundDispatcher");
        this.context = appContext;
        this.backgroundDispatcher = backgroundDispatcher;
        this.cachedSession = new AtomicReference();
        reflect.KProperty property = SerializerHolder.serializers[0];
        // Uses the shared property reference to get the delegate tied to this context and reads
        // its data flow.
        flow.DataStore preferencesFlow = ((datastore.core.DataStoreHolder) sessionDataStore.getValue(appContext, property).delegate).getData();
        MigrationFunction migrationFunction = new MigrationFunction(3, null);
        streams.DataFlow dataFlow = new streams.DataFlow(preferencesFlow, 5, migrationFunction);
        this.sessionFlow = new TaggedHolder(dataFlow, this, 5, false);
        // The launch comes last, so SessionStarter receives an instance whose fields are all
        // assigned.
        coroutines.launch.CoroutineLauncher.launch(coroutines.launch.CoroutineLauncher.scope(backgroundDispatcher), new SessionStarter(this, null));
    }
}
