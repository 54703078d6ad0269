// Stands in for the measurement SDK's service (Google Analytics for Firebase), a host that can't be had: it counts
// the batch uploads and trigger checks that app.ui.AppEventReceiver's notifications ask for.
package measurement;

/**
 * The measurement service of the app, target of AppEventReceiver kind 1.
 */
public final class MeasurementRuntime {
    public MeasurementLogger logger = new MeasurementLogger();
    public MeasurementConfig config = new MeasurementConfig();
    public MeasurementScheduler scheduler = new MeasurementScheduler();
    public int batchUploads;
    public int triggerChecks;

    public static void checkInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(MeasurementScheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
