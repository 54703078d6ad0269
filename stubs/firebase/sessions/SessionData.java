// Stands in for the Firebase sessions library's per-session payload (SessionInfo) held by firebase.sessions.SessionEvent.
package firebase.sessions;

/**
 * Session part of a sessions event: the session's details and the installation that sent it.
 */
public final class SessionData {
    public final SessionDetails details;
    public final String installationId;

    public SessionData(SessionDetails details, String installationId) {
        this.details = details;
        this.installationId = installationId;
    }

    @Override
    public String toString() {
        return "SessionData(" + details + ", installationId=" + installationId + ')';
    }
}
