// Stands in for the measurement SDK's feature flags (Google Analytics for Firebase), read by
// app.ui.AppEventReceiver.
package measurement;

/**
 * A measurement feature flag with its value when the config sets none.
 */
public final class MeasurementFlags {
    public static final MeasurementFlags BATCH_NOTIFICATIONS = new MeasurementFlags("batch_notifications", true);
    public static final MeasurementFlags TRIGGER_NOTIFICATIONS = new MeasurementFlags("trigger_notifications", true);
    public final String name;
    public final boolean defaultValue;

    public MeasurementFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
