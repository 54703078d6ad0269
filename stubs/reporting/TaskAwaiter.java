// Stands in for the crash reporter's task wait helper (library code under a changed name).
package reporting;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Blocks until a task completes. */
public final class TaskAwaiter {
    /** How long a crashing thread waits for its report. */
    public static final long TIMEOUT_SECONDS = 4;

    private TaskAwaiter() {
    }

    /** The task's result; throws TimeoutException when it takes too long, or the task's own exception. */
    public static Object await(tasks.Task task) throws Exception {
        if (!task.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }
}
