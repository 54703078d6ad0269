// Stands in for Firebase installations (the per-install id service), handed to firebase.sessions.SessionInitializer
// by JobStore; the id is made here instead of by the service.
package loader;

import java.util.UUID;

/**
 * The id of this installation, sent with each session event.
 */
public final class SessionLoader {
    public final String installationId = UUID.randomUUID().toString();
}
