// Stands in for play-services-tasks' SuccessContinuation under the used name.
package tasks;

/** Makes the next task from a task's result. */
public interface TaskCallback {
    PendingTask handleConsentChange(Object result);
}
