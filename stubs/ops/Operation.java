// Stands in for Google's data transport interface (Transport.schedule) that firebase.sessions.JobStore implements
// in its transport role.
package ops;

import app.transport.ErrorCallback;
import app.transport.Event;

/**
 * Sends events of one kind to a backend.
 */
public interface Operation {
    void send(Event event, ErrorCallback callback);
}
