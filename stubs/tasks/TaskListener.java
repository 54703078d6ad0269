// Stands in for play-services-tasks' OnCompleteListener under the used name.
package tasks;

/** Told when a task ended. */
public interface TaskListener {
    void unregister(PendingTask task);
}
