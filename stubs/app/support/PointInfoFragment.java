// Stands in for the crash reporter's breadcrumb receiver (crashlytics) under the used name: it keeps the analytics
// events meant for crash reports ("clx" origin).
package app.support;

import android.os.Bundle;

import java.util.ArrayList;

import analytics.AnalyticsListener;

/** Keeps the names of the crash reporter's analytics events. */
public class PointInfoFragment implements AnalyticsListener {
    public final ArrayList<String> events = new ArrayList<>();

    @Override
    public void onEvent(Bundle params, String name) {
        events.add(name);
    }
}
