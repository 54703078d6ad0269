// Stands in for the Firebase sessions library's DataStore names, read by firebase.sessions.SessionDetailsStore
// and SessionInitializer.
package firebase.sessions;

/**
 * Names of the sessions stores.
 */
public final class Defaults {
    public static final String DEFAULT_SETTINGS = "firebase_session_settings";
}
