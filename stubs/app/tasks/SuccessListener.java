// Stands in for play-services-tasks' OnSuccessListener under the used name.
package app.tasks;

/** Told the result of a task that succeeded. */
public interface SuccessListener {
    void onSuccess(Object result);
}
