// Stands in for the Firebase sessions library's settings (SessionsSettings), handed to
// firebase.sessions.SessionInitializer by JobStore.
package firebase.sessions;

/**
 * Whether sessions are collected (the manifest's firebase_sessions_enabled).
 */
public final class SessionSettings {
    public final boolean sessionsEnabled;

    public SessionSettings(boolean sessionsEnabled) {
        this.sessionsEnabled = sessionsEnabled;
    }
}
