// Stands in for DataStore's editable preferences (androidx.datastore.preferences.core.MutablePreferences), whose
// constructor and put the firebase.sessions files call under names the real class keeps internal.
package prefs;

import java.util.LinkedHashMap;

/**
 * Preferences being edited: string values by key.
 */
public final class MutablePreferences {
    public final LinkedHashMap values = new LinkedHashMap();
    /** Empty preferences; startFrozen is DataStore's read-only mark, which nothing here checks. */
    public MutablePreferences(boolean startFrozen) {
    }

    public void put(PreferencesKey key, String value) {
        values.put(key, value);
    }

    public String get(PreferencesKey key) {
        return (String) values.get(key);
    }
}
