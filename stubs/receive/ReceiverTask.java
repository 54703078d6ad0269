// Stands in for the measurement SDK's receiver work items (Google Analytics for Firebase), posted by
// app.ui.AppEventReceiver: kind 19 uploads batches for the receiver's service, kind 18 checks triggers.
package receive;

import measurement.MeasurementRuntime;

/**
 * A notification's work on the measurement service.
 */
public final class ReceiverTask implements Runnable {
    public final int kind;
    public final Object target;

    public ReceiverTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((MeasurementRuntime) ((app.ui.AppEventReceiver) target).target).batchUploads++;
        } else {
            ((MeasurementRuntime) target).triggerChecks++;
        }
    }
}
