// Stands in for play-services-tasks' TaskCompletionSource under the used names; nothing creates one here.
package tasks;

/** Completes its task once, with a result or an error. */
public abstract class TaskSource {
    public abstract boolean trySetResult(Object result);

    public abstract void setException(Exception exception);
}
