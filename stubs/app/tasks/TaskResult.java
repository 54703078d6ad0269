// Stands in for play-services-tasks' TaskCompletionSource under the used name: the side that completes a task.
package app.tasks;

/** Completes a pending task once. */
public class TaskResult {
    public boolean complete;

    public void complete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
