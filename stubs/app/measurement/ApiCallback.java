// Stands in for the ads-services library's direct executor (a Runnable::run lambda) that
// app.measurement.MeasurementApi hands to the platform MeasurementManager.
package app.measurement;

import java.util.concurrent.Executor;

/**
 * Runs each callback on the thread that delivers it.
 */
public final class ApiCallback implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
