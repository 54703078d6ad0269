// Stands in for a play-services-tasks task under the used name: the task and the source that completes it.
package app.tasks;

/** A task waiting for its source to complete it. */
public class PendingTask {
    public final TaskResult source = new TaskResult();
}
