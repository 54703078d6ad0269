// Stands in for the measurement SDK's logger (Google Analytics for Firebase), used by app.ui.AppEventReceiver.
package measurement;

import android.util.Log;

/**
 * Log channels by level.
 */
public final class MeasurementLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
