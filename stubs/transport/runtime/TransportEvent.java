// Stands in for Google's data transport event (runtime.EventInternal) that firebase.sessions.JobStore sends.
package transport.runtime;

import java.util.Map;

/**
 * An event as it is stored and uploaded.
 */
public final class TransportEvent {
    public final String backendName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map extras;

    public TransportEvent(String backendName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map extras) {
        this.backendName = backendName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.extras = extras;
    }
}
