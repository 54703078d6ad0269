// Stands in for Google's data transport clock (runtime.time.Clock) read by firebase.sessions.JobStore.
package transport.clock;

/**
 * A source of the time in milliseconds.
 */
public interface Clock {
    long now();
}
