// Stands in for the crash reporter's data collection switch (crashlytics DataCollectionArbiter), whose task
// app.support.TaggedHolder completes when consent is given.
package collection;

/**
 * The task (a TaskCompletionSource) that completes once data collection is allowed.
 */
public final class DataCollectionToken {
    public Object taskSource;
}
