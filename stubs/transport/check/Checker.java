// Stands in for Google's data transport critical-section guard (synchronization.SynchronizationGuard), a type that
// firebase.sessions.JobStore hands to transport.scheduling.Dispatcher; the in-memory store locks itself instead.
package transport.check;

/**
 * Guards the event store.
 */
public interface Checker {
}
