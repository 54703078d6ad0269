package app.maptasks;

/**
 * Told on the UI thread when a background task has finished: the task's id, the error it met (null
 * when it ran through) and the task itself, which holds its results.
 */
public interface TaskListener {
    void onTaskEvent(int id, Throwable error, BackgroundTask task);
}
