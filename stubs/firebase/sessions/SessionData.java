// Stands in for the Firebase sessions library's per-session payload (SessionInfo) held by firebase.sessions.SessionEvent.
package firebase.sessions;

/**
 * Session part of a sessions event; no caller reads it yet.
 */
public final class SessionData {
}
