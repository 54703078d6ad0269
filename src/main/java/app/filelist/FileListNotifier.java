package app.filelist;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import access.ops.AccessOperation;
import access.ops.CheckFileOp;
import access.ops.ErrorObserver;

import com.dratalia.smartdirt.R;

import support.NotificationBuilder;

/**
 * Tells the user, by a notification, that a cached file no longer matches the server: it is missing
 * there, the server copy is newer, or the check failed. The check's type is the notification id and
 * its message the notification text.
 */
public final class FileListNotifier implements ErrorObserver {
    public final Context context;

    public FileListNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void onOperationComplete(AccessOperation op, Throwable error) {
        if (!(op instanceof CheckFileOp)) {
            return;
        }
        CheckFileOp check = (CheckFileOp) op;
        if (error == null && !check.missing && !check.changed) {
            return;
        }
        String text = error != null ? error.getMessage() : check.message;
        Log.w("FileListNotifier", check.localFile.getName() + ": " + text);
        NotificationBuilder builder = new NotificationBuilder(context, "Files");
        builder.notification.icon = R.drawable.stat_notify_upload;
        builder.contentTitle = context.getString(R.string.file_db_out_of_sync);
        builder.contentText = NotificationBuilder.limitLength(text);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(check.type, builder.build());
    }
}
