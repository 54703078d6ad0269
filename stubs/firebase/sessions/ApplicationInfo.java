// Stands in for the Firebase sessions library's application payload (ApplicationInfo) held by firebase.sessions.SessionEvent.
package firebase.sessions;

/**
 * Application part of a sessions event; no caller reads it yet.
 */
public final class ApplicationInfo {
}
