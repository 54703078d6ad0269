// Stands in for Volley's VolleyLog under the used names.
package http;

import android.util.Log;

import java.util.Locale;

/** Volley's log; verbose messages only when enabled. */
public final class HttpLog {
    public static boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    private HttpLog() {
    }

    public static void verbose(String format, Object[] args) {
        if (enabled) {
            Log.v("Volley", String.format(Locale.US, format, args));
        }
    }

    public static void warn(String format, Object[] args) {
        Log.w("Volley", String.format(Locale.US, format, args));
    }
}
