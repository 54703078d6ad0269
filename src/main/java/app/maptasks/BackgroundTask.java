package app.maptasks;

import android.os.AsyncTask;

/**
 * Base of the map's background jobs: an AsyncTask that keeps an id, the error its work met, and a
 * listener that is told when the task has finished.
 */
public abstract class BackgroundTask extends AsyncTask {
    /** Tells the listener which task finished; each caller picks its own. */
    public final int id;
    /** Set by the work when it fails; handed to the listener. */
    public Throwable error;
    public TaskListener listener;

    public BackgroundTask(int id) {
        this.id = id;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    /** Runs on the UI thread after doInBackground; subclasses call it once their own part is done. */
    @Override
    public void onPostExecute(Object result) {
        if (listener != null) {
            listener.onTaskEvent(id, error, this);
        }
    }
}
