// Stands in for the Firebase sessions library's session data source interface (SessionDatastore), implemented by
// firebase.sessions.SessionDetailsStore.
package firebase.sessions;

/**
 * A source of the current session's details.
 */
public interface SessionDataSource {
}
