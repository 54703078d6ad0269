// Stands in for DataStore's preferencesDataStore property delegate; hands on to the sessions store stand-in
// (firebase.sessions.SessionRepository), which keeps the preferences in a local file.
package datastore;

import android.content.Context;

/** The one preferences store of a name per app, made on first use. */
public final class DataStoreProperty {
    public final String name;
    /** Kind 29: the handler that replaces a corrupt file's preferences (the sessions store reads with it). */
    public final versioning.ProjectsCallback corruptionHandler;

    public DataStoreProperty(String name, versioning.ProjectsCallback corruptionHandler) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
    }

    /** The store of this name in the app of the context. */
    public PreferenceStore getValue(Context context, reflect.KProperty property) {
        return new PreferenceStore(new datastore.core.DataStoreHolder(
                firebase.sessions.SessionRepository.forContext(context, name)));
    }
}
