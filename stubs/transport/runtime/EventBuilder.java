// Stands in for Google's data transport event builder (runtime.EventInternal.Builder) filled by
// firebase.sessions.JobStore.
package transport.runtime;

import java.util.Map;

/**
 * Collects an event's parts; build() checks that the required ones are set.
 */
public final class EventBuilder {
    public Map extras;
    public long eventMillis;
    public long uptimeMillis;
    public String backendName;
    public EncodedPayload payload;
    public Integer code;

    public TransportEvent build() {
        if (backendName == null || payload == null || extras == null) {
            throw new IllegalStateException("Missing required properties: backendName, payload or extras");
        }
        return new TransportEvent(backendName, code, payload, eventMillis, uptimeMillis, extras);
    }
}
