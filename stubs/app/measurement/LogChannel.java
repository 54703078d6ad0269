// Stands in for one log level of the measurement SDK's logger (Google Analytics for Firebase) under the used names.
package app.measurement;

import android.util.Log;

/** Writes messages at one priority to the platform log. */
public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void message(String message) {
        Log.println(priority, "FA", message);
    }

    public void messageWithArg(Object arg, String message) {
        message(message + ": " + arg);
    }

    public void messageWithTwoArgs(Object first, Object second, String message) {
        message(message + ": " + first + ", " + second);
    }

    public void messageWithThreeArgs(String message, Object first, Object second, Object third) {
        message(message + ": " + first + ", " + second + ", " + third);
    }
}
