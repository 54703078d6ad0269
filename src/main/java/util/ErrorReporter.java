package util;

import android.util.Log;

import app.tracking.CrashReporter;

/**
 * Reports an error the program recovers from to the app's crash reporter, when one is installed
 * as the default uncaught-exception handler.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable error) {
        Log.w("ErrorReporter", message, error);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler instanceof CrashReporter) {
            ((CrashReporter) handler).report(error);
        }
    }
}
