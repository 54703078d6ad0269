// Stands in for a library callback queued until the next state (library code under a changed name).
package callbacks;

/** A callback run once when the next state is set. */
public interface PendingCallback {
    void run();
}
