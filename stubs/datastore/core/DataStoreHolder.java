// Stands in for DataStore's single-process store; hands on to the sessions store stand-in.
package datastore.core;

/** The store whose data is read as a flow. */
public final class DataStoreHolder {
    public final firebase.sessions.SessionRepository repository;

    public DataStoreHolder(firebase.sessions.SessionRepository repository) {
        this.repository = repository;
    }

    /** The flow of the stored preferences. */
    public flow.DataStore getData() {
        return new flow.DataStore(repository);
    }
}
