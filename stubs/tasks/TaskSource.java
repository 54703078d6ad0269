// Stands in for play-services-tasks' TaskCompletionSource under the used names.
package tasks;

/** Completes its task once, with a result or an error. */
public class TaskSource {
    public final PendingTask task = new PendingTask();
    public Exception error;

    public boolean trySetResult(Object result) {
        if (task.complete) {
            return false;
        }
        task.complete = true;
        task.result = result;
        return true;
    }

    public void setException(Exception exception) {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.complete = true;
        error = exception;
    }
}
