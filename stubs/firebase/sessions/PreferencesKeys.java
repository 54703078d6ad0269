// Stands in for the Firebase sessions library's DataStore keys (SessionDataSerializer's preference keys).
package firebase.sessions;

import prefs.PreferencesKey;

/**
 * Keys of the sessions store.
 */
public final class PreferencesKeys {
    public static final PreferencesKey SESSION_ID = new PreferencesKey("session_id");
    public static final PreferencesKey FIRST_SESSION_ID = new PreferencesKey("first_session_id");
    public static final PreferencesKey SESSION_INDEX = new PreferencesKey("session_index");
    public static final PreferencesKey SESSION_START_US = new PreferencesKey("session_start_us");
}
