// Stands in for the Firebase sessions library's event type enum (EventType), read by firebase.sessions.SessionEvent.
package firebase.sessions;

/**
 * Kind of a sessions event.
 */
public enum EventType {
    SESSION_START
}
