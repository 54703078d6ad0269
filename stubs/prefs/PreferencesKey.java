// Stands in for the DataStore preferences key (androidx.datastore.preferences.core.Preferences.Key) that the
// firebase.sessions files read and write with prefs.MutablePreferences.
package prefs;

/**
 * The name of one stored preference.
 */
public final class PreferencesKey {
    public final String name;

    public PreferencesKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferencesKey && ((PreferencesKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
