// Stands in for Google's data transport runtime (runtime.TransportRuntime): its clocks and scheduler, read by
// firebase.sessions.JobStore.
package transport.runtime;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The clocks that time events and the dispatcher (a transport.scheduling.Dispatcher) that sends them.
 */
public final class Stores {
    public Clock wallClock;
    public Clock monotonicClock;
    public Object dispatcher;
}
