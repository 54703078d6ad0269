// Stands in for the measurement SDK's worker (Google Analytics for Firebase), on which app.ui.AppEventReceiver posts.
package measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs measurement work on the main looper.
 */
public final class MeasurementScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
