// Stands in for the crash reporter's background worker (library code under a changed name).
package workers;

import java.util.concurrent.Executor;

/** Runs the crash reporter's jobs one after another: each is chained after the last task. */
public final class SettingsCache {
    public final Object lock = new Object();
    public Executor executor;
    /** The last task queued; new work waits for it. */
    public tasks.Task task = tasks.Task.forResult(null);
}
