// Stands in for the crash reporter's breadcrumb receiver (crashlytics) under the used name; nothing creates one here.
package app.support;

import analytics.AnalyticsListener;

/** Receives the analytics events meant for crash reports ("clx" origin). */
public abstract class PointInfoFragment implements AnalyticsListener {
}
