// Stands in for DataStore's preferences store wrapper (PreferenceDataStore), whose delegate holds the data.
package datastore;

/** A preferences store: the store it hands reads and writes to. */
public final class PreferenceStore {
    public final Object delegate;

    public PreferenceStore(Object delegate) {
        this.delegate = delegate;
    }
}
