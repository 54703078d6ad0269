// Stands in for play-services-tasks' Task under the used names: a result that is there or not yet.
package tasks;

/** A task's outcome; submit chains the next step once this one has succeeded. */
public class PendingTask {
    public boolean complete;
    public Object result;

    /** The task of continuation run on this task's result with the argument (at once when this one is complete). */
    public PendingTask submit(Object argument, Object continuation) {
        if (complete && continuation instanceof TaskCallback) {
            return ((TaskCallback) continuation).handleConsentChange(result);
        }
        PendingTask next = new PendingTask();
        next.result = argument;
        return next;
    }
}
