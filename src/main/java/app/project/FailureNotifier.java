/*
 * Handles a connection error for one cached file by running a login followed by a file check in an
 * asynchronous access task. The check carries the notification id and a localized out-of-sync
 * title and message that names the file, and the task reports through the file-list notifier.
 * context, cacheFile, notificationId and notifier must be set before the callback fires.
 */
package app.project;

import android.content.Context;

import access.ops.AccessManager;
import access.ops.AsyncAccessTask;
import access.ops.CheckFileOp;
import access.ops.Connection;
import access.ops.LoginOp;

import app.filelist.FileListNotifier;
import app.licensing.ServerConnection;

public final class FailureNotifier implements Connection {
    public Context context;
    public CacheFile cacheFile;
    public int notificationId;
    public FileListNotifier notifier;

    @Override
    public final void onConnectionError(ServerConnection connection, Throwable error) {
        AccessManager manager = AccessManager.instance;
        Context ctx = this.context;
        LoginOp loginOp = manager.createLoginOp(ctx);
        String message = String.format(ctx.getString(R.string.file_db_out_of_sync_msg), this.cacheFile.getName());
        String title = ctx.getString(R.string.file_db_out_of_sync);
        CheckFileOp checkOp = new CheckFileOp(this.notificationId, message, title, this.cacheFile);
        new AsyncAccessTask(ctx, this.notifier).executeOperations(loginOp, checkOp);
    }
}
