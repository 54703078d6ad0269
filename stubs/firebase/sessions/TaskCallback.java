// Stands in for the Firebase libraries' task continuations merged into one class (library code under a changed name).
package firebase.sessions;

import java.util.concurrent.Callable;

/** A continuation whose kind says what it runs; kind 19 calls a queued job. */
public final class TaskCallback {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs after the previous task; its result completes the next one. */
    public Object then(tasks.Task previous) throws Exception {
        if (kind == 19) {
            return ((Callable<?>) target).call();
        }
        throw new IllegalStateException("No continuation of kind " + kind);
    }
}
