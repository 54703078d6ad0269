package app.progress;

import android.os.SystemClock;
import android.util.Log;

/**
 * A timed step of a long job: made when the step starts, finished when it ends, and the time it
 * took is logged.
 */
public final class ProgressTask {
    public final String name;
    public final long startMillis;
    public long elapsedMillis = -1;

    private ProgressTask(String name) {
        this.name = name;
        startMillis = SystemClock.elapsedRealtime();
    }

    public static ProgressTask create(String name) {
        return new ProgressTask(name);
    }

    /** Ends the step and logs its time; a second call changes nothing. */
    public void finish() {
        if (elapsedMillis < 0) {
            elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
            Log.i("ProgressTask", name + " took " + elapsedMillis + " ms");
        }
    }
}
