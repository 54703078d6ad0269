// Stands in for a play-services result delivery under the used name: tells the listener the result's status.
package results;

import android.util.Log;

/** Delivers a status to a listener. */
public final class NotifyRunnable implements Runnable {
    public final int status;
    public final int kind;
    public final Object listener;

    public NotifyRunnable(int status, int kind, Object listener) {
        this.status = status;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.d("Results", "status " + status + " to " + listener);
    }
}
