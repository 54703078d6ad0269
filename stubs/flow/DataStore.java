// Stands in for DataStore's data flow (Flow<Preferences>): a flow of the preferences held when it is collected.
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/** Sends the store's preferences to the collector. */
public final class DataStore extends crash.DataFlow {
    public final firebase.sessions.SessionRepository repository;

    public DataStore(firebase.sessions.SessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(FlowCollector collector, Continuation continuation) {
        prefs.MutablePreferences preferences;
        synchronized (repository) {
            preferences = new prefs.MutablePreferences(true);
            preferences.values.putAll(repository.preferences.values);
        }
        collector.emit(preferences, continuation);
        return Unit.INSTANCE;
    }
}
