// Stands in for Google's data transport context (runtime.TransportContext): the backend and priority an event
// goes to, as firebase.sessions.JobStore picks it.
package transport.runtime;

import com.google.android.datatransport.Priority;

/**
 * The backend an event is sent to, with the event's priority.
 */
public final class Backends {
    public final String backendName;
    public final Priority priority;

    public Backends(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same backend at the given priority. */
    public Backends forBackend(Priority priority) {
        return new Backends(backendName, priority);
    }
}
