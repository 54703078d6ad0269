// Stands in for the crash reporter's analytics event receiver (crashlytics AnalyticsEventReceiver), to which
// app.support.TaggedHolder hands the analytics events it is sent.
package analytics;

import android.os.Bundle;

/**
 * Receives one analytics event: its parameters and its name.
 */
public interface AnalyticsListener {
    void onEvent(Bundle params, String name);
}
