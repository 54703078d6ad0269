// Stands in for the crash reporter's settings continuation and event sink (library code under a changed name).
package tasks;

import android.os.Bundle;

/** Receives the app settings at start-up and the automatic analytics events of crashes. */
public interface Source {
    /** Sends what is waiting once the settings are known; the task completes when done. */
    Task fetchSettings(Object settings);

    void sendAutoEvent(Bundle params);
}
