// Stands in for the measurement SDK's service (Google Analytics for Firebase), a host that can't be had, under the
// used name: its logger.
package app.measurement;

/** The measurement service's shared parts. */
public class MeasurementRuntime {
    public EventLogger logger = new EventLogger();

    public static void checkInitialized(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
