// Stands in for a play-services result delivery under the used name: tells the listener the result failed.
package runnables;

import android.util.Log;

/** Delivers a failure to a listener. */
public final class ErrorRunnable implements Runnable {
    public final Object listener;
    public final int kind;
    public final Object error;

    public ErrorRunnable(Object listener, int kind, Object error) {
        this.listener = listener;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        Log.w("Results", "failure " + error + " to " + listener);
    }
}
