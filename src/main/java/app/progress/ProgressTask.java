package app.progress;

import android.os.SystemClock;
import android.util.Log;

import java.util.Vector;

/**
 * A timed step of a long job: made when the step starts, finished when it ends. Running steps are
 * listed in tasks; each finished step adds a line with its time to timings, which the statistics
 * screen shows.
 */
public final class ProgressTask {
    /** Guards tasks and timings. */
    public static final Object lock = new Object();
    /** The steps now running; the main screen starts a new list when the file list opens. */
    public static Vector tasks = new Vector();
    /** One line per finished step: its name and how long it took. */
    public static Vector timings = new Vector();

    public final String name;
    public final long startMillis;
    public long elapsedMillis = -1;
    public boolean running = true;

    private ProgressTask(String name) {
        this.name = name;
        startMillis = SystemClock.elapsedRealtime();
    }

    public static ProgressTask create(String name) {
        ProgressTask task = new ProgressTask(name);
        synchronized (lock) {
            tasks.add(task);
        }
        return task;
    }

    /** Same as create. */
    public static ProgressTask start(String name) {
        return create(name);
    }

    /** Same as create. */
    public static ProgressTask begin(String name) {
        return create(name);
    }

    /** Same as create, for a step that another part of the program finishes by its name. */
    public static ProgressTask mark(String name) {
        return create(name);
    }

    /** Ends the step, records and logs its time; a second call changes nothing. */
    public void finish() {
        synchronized (lock) {
            if (!running) {
                return;
            }
            running = false;
            elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
            tasks.remove(this);
            timings.add(name + ": " + elapsedMillis + " ms");
        }
        Log.i("ProgressTask", name + " took " + elapsedMillis + " ms");
    }

    /** Same as finish. */
    public void end() {
        finish();
    }
}
