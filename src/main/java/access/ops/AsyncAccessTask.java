/*
 * Runs a batch of AccessOperation objects on a background thread and passes one ServerConnection
 * along the chain, so each operation's execute receives whatever the previous one returned.
 * onPreExecute shows a ProgressDialog unless quiet is set, each attempt posts the operation
 * through publishProgress so the dialog shows its message, and onPostExecute dismisses the dialog
 * and reports to the listener. Failures are not thrown; they are stored in lastError, and the loop
 * moves on to the next operation. Set quiet, cancelable, connection and multipleResults before
 * starting the task, because the callbacks read them.
 */
package access.ops;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.licensing.ServerConnection;

import com.dratalia.net.storage.errors.StorageException;

import java.lang.ref.WeakReference;

public final class AsyncAccessTask extends AsyncTask<AccessOperation, AccessOperation, AccessOperation> {

    /**
     * Held weakly so the task does not keep the Context reachable; if it has been collected by
     * onPreExecute, no dialog is shown.
     */
    public final WeakReference<Context> contextRef;
    public boolean cancelable = true;
    /**
     * Starting connection for the chain; when null, the first non-null operation's own connection
     * is used instead.
     */
    public ServerConnection connection;
    /**
     * Filled by doInBackground and walked by onPostExecute when multipleResults is set, null
     * entries included.
     */
    public AccessOperation[] operations;
    public ProgressDialog progressDialog;
    public boolean quiet;
    public boolean multipleResults;
    public final ErrorObserver listener;

    /**
     * Only written on failure and never reset, so a later successful operation still reports an
     * earlier operation's error.
     */
    public Throwable lastError;

    public AsyncAccessTask(Context context, ErrorObserver listener) {
        contextRef = new WeakReference<Context>(context);
        this.listener = listener;
    }

    public final void executeOperations(AccessOperation first, AccessOperation second) {
        // THREAD_POOL_EXECUTOR lets this task run alongside other tasks rather than queueing
        // behind them; either argument may be null and is then skipped.
        executeOnExecutor(THREAD_POOL_EXECUTOR, new AccessOperation[]{first, second});
    }

    @Override
    public final AccessOperation doInBackground(AccessOperation... operations) {
        this.operations = operations;
        AccessOperation lastOperation = null;
        ServerConnection s = connection;
        for (AccessOperation op : operations) {
            if (op == null) {
                continue;
            }
            lastOperation = op;
            // Only taken while no connection is in hand, which also happens after an operation
            // returns null, as CloseConnectionOp does.
            if (s == null) {
                s = op.connection;
            }
            // At most three executes: failures 1 and 2 sleep and reconnect, and failure 3 takes
            // attempts to 0, records the error and stops.
            int attempts = 3;
            while (attempts > 0) {
                try {
                    // Posted before every attempt, so a retry shows the message again.
                    publishProgress(op);
                    if (s != null) {
                        synchronized (s) {
                            s = op.execute(s);
                        }
                    } else {
                        s = op.execute(s);
                    }
                    // Leaves only the retry loop; the outer loop still runs the remaining
                    // operations.
                    break;
                } catch (StorageException e) {
                    // codes 1000 - 1004 mean connection error, retry with connect
                    if (1000 <= e.errorCode && e.errorCode <= 1004 && op instanceof LoginOp) {
                        Log.v("w0.h", "Connect failed, retrying (" + attempts + ")");
                        --attempts;
                        if (attempts == 0) {
                            lastError = e;
                            break;
                        }
                        try {
                            Thread.sleep(1500L);
                        } catch (InterruptedException e1) {
                            // An interrupted wait is logged and the reconnect is still attempted.
                            Log.e("w0.h", "Retry wait failed", e1);
                        }
                        try {
                            // If reconnect throws, s keeps the old connection for the next
                            // attempt.
                            s = AccessManager.instance.reconnect();
                        } catch (StorageException e2) {
                            Log.e("w0.h", "Reconnect failure, retries == " + attempts + " " + e2.getMessage(), e2);
                        }
                    } else {
                        lastError = e;
                        break;
                    }
                }
                catch (Throwable e) {
                    lastError = e;
                    Log.e("w0.h", "Error during access operation", e);
                    break;
                }
            }
        }
        // Only logged; for a cancelled task AsyncTask calls onCancelled instead of onPostExecute.
        if (isCancelled()) {
            Log.e("w0.h", "Somehow the AsyncAccess task was canceled!");
        }
        // The last non-null operation, or null when every entry was null.
        return lastOperation;
    }

    @Override
    public final void onPostExecute(AccessOperation accessOperation) {
        // A dialog that was never created or was shown quietly is left alone, and an
        // IllegalArgumentException from dismissing it is swallowed.
        if (!quiet && progressDialog != null) {
            try {
                if ( progressDialog.isShowing() )
                    progressDialog.dismiss();
                progressDialog = null;
            } catch (IllegalArgumentException ignored) {}
        }
        final ErrorObserver listener = this.listener;
        if ( listener != null ) {
            if ( multipleResults ) {
                // Each submitted operation is reported with the same lastError, which may come
                // from a different operation.
                for (AccessOperation op : operations) {
                    try {
                        // Caught per call so one failing listener call does not stop the reports
                        // for the remaining operations.
                        listener.onOperationComplete(op, lastError);
                    } catch (Throwable t) {
                        Log.e("w0.h", "Ill behaved listener threw an exception at us.", t);
                    }
                }
            } else {
                try {
                    listener.onOperationComplete(accessOperation, lastError);
                } catch (Throwable t) {
                    Log.e("w0.h", "Ill behaved listener threw an exception at us.", t);
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        if (!quiet) {
            Context context = contextRef.get();
            if (context != null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(cancelable);
                try {
                    // show can fail if the context's window is gone; the failure is logged and the
                    // dialog stays referenced for later updates.
                    progressDialog.show();
                } catch (Exception e) {
                    Log.w("w0.h", "Got the BadTokenException during a process failure. Ignoring it. "
                            + e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onProgressUpdate(AccessOperation... values) {
        if (!quiet) {
            if (progressDialog != null) {
                // values[0] is the single operation passed to publishProgress.
                progressDialog.setMessage(values[0].message);
            }
        }
    }
}
