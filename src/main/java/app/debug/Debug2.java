package app.debug;

import android.util.Log;

/**
 * Debug tracing.
 */
public final class Debug2 {
    private Debug2() {
    }

    /** Logs the method that called trace, with its file and line. */
    public static void trace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 1) {
            Log.d("Debug2", "trace: " + stack[1]);
        }
    }
}
