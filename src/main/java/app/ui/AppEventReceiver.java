/*
 * Routes a single broadcast receiver class to one of several behaviours, chosen by the kind fixed
 * at construction. onReceive casts the shared target to the type that kind expects and forwards
 * the event to it. Kind 0 refreshes a layer manager. Kind 1 handles two measurement actions by
 * logging and posting tasks to a scheduler. Kind 2 reports upload progress to job listeners, and
 * kind 3 reacts to connectivity changes by connecting and waking the deferred operation manager.
 * Any other kind re-posts message 2 on a dispatcher's handler.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dratalia.access.service.AccessService;
import com.google.android.gms.internal.measurement.G3;

import app.deferred.DeferredJob;
import app.deferred.DeferredOperationManager;
import app.deferred.DeferredUploader;
import app.deferred.JobListener;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementScheduler;
import messaging.MessageDispatcher;
import app.measure.overlay.AbstractLayerManager;
import receive.ReceiverTask;

import java.util.ArrayList;

public final class AppEventReceiver extends BroadcastReceiver {
    // Selects which receiver behaviour onReceive runs against the target.
    public final int kind;
    /**
     * The object the selected behaviour acts on. Its runtime type must match kind, because
     * onReceive casts it without checking and a mismatch throws ClassCastException.
     */
    public final Object target;

    public AppEventReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same effect as the two-argument constructor with the arguments in the other order; the
     * boolean is ignored.
     */
    public AppEventReceiver(Object target, int kind, boolean unused) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            default: {
                MessageDispatcher dispatcher = (MessageDispatcher) this.target;
                // Removing any pending message 2 before sending a new one collapses a burst of
                // broadcasts into a single queued message.
                dispatcher.handler.removeMessages(2);
                dispatcher.handler.sendEmptyMessage(2);
                return;
            }
            case 3: {
                // Only connectivity-change broadcasts are handled; a null action would throw here
                // rather than being skipped.
                if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    return;
                }
                // Nothing happens unless there is an active network that reports itself available.
                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (networkInfo == null) return;
                if (!networkInfo.isAvailable()) return;
                AccessService accessService = (AccessService) this.target;
                DeferredOperationManager manager = accessService.uploader;
                if (manager != null) {
                    // connect is called only while the manager has no thread, so repeated
                    // connectivity broadcasts do not start it twice.
                    if (manager.thread == null) {
                        manager.connect();
                    }
                    DeferredOperationManager lock = accessService.uploader;
                    // notifyAll must be called while holding the manager's monitor; it wakes every
                    // thread waiting on the manager so it can observe the restored network.
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }
                return;
            }
            case 2: {
                // The job is found by the timestamp extra and the percentage is passed unchanged
                // to each listener; missing extras would make getExtras() return null and throw.
                long l = intent.getExtras().getLong("com.dratalia.access.service.update.when");
                double d = intent.getExtras().getDouble("com.dratalia.access.service.update.percentage");
                DeferredUploader uploader = (DeferredUploader) this.target;
                DeferredJob job = uploader.dbHelper.getJobByTime(l);
                // A timestamp with no matching job is ignored, so listeners only ever hear about
                // jobs the database knows.
                if (job == null) return;
                for (JobListener listener : (ArrayList<JobListener>) uploader.listeners) {
                    listener.onProgress(job, d);
                }
                return;
            }
            case 1: {
                MeasurementRuntime runtime = (MeasurementRuntime) this.target;
                // A null intent or null action is logged as an error and dropped instead of
                // throwing; the logger is checked for initialization before each use.
                if (intent == null) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.error.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.error.log("App receiver called with null action");
                    return;
                }
                int n = action.hashCode();
                // Maps the action to 0 for the triggers action, 1 for the batches action and -1
                // for anything else. The hash code picks which string to compare and equals
                // confirms it, so a different action with a colliding hash still yields -1.
                n = n != -1928239649 ? (n != 1279883384 ? -1 : (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE") ? 1 : -1)) : (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE") ? 0 : -1);
                if (n != 0) {
                    if (n != 1) {
                        MeasurementLogger logger = runtime.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.error.log("App receiver called with unknown action");
                        return;
                    }
                    // Batch notifications are dropped silently when the flag is off. Otherwise a
                    // ReceiverTask of kind 19 holding this receiver is queued on the scheduler
                    // rather than run inside onReceive.
                    if (!runtime.config.isEnabled(null, MeasurementFlags.BATCH_NOTIFICATIONS)) return;
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.verbose.log("[sgtm] App Receiver notified batches are available");
                    MeasurementScheduler scheduler = runtime.scheduler;
                    MeasurementRuntime.checkInitialized(scheduler);
                    scheduler.post(new ReceiverTask(19, this));
                    return;
                }
                G3.b();
                // The trigger path mirrors the batch path, but the queued ReceiverTask has kind 18
                // and holds the runtime instead of the receiver.
                if (!runtime.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) return;
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.verbose.log("App receiver notified triggers are available");
                MeasurementScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.checkInitialized(scheduler);
                scheduler.post(new ReceiverTask(18, runtime));
                return;
            }
            // Kind 0 leaves the switch and reaches the refresh below.
            case 0:
        }
        ((AbstractLayerManager) this.target).refresh();
    }
}
