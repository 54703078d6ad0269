/*
 * Recovers from storage failures during a project save. onOperationComplete shows the message of
 * error 2 as a toast. For error 301 it opens a login confirmation whose listener is a new handler
 * for the same project name. Confirming starts an Access login, and a successful login starts
 * startSaveShare again.
 */
package app.scene;

import android.widget.Toast;

import access.ops.AccessManager;
import access.ops.AccessOperation;
import access.ops.ErrorObserver;
import com.dratalia.net.storage.errors.StorageException;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import dialogs.ConfirmDialog;
import dialogs.StatusCallback;

public final class StorageErrorHandler implements StatusCallback, ErrorObserver {
    public final SmartDirtActivity activity;
    public final String name;

    public StorageErrorHandler(SmartDirtActivity act, String projectName) {
        activity = act;
        name = projectName;
    }

    /** OK on the login question shows the Access login; onDone hears whether the login succeeded. */
    @Override
    public void onDialogResult(boolean confirmed) {
        if (confirmed) {
            // The login counts as successful only when there is a connection and no error.
            AccessManager.instance.login(activity, (connection, error) -> onDone(error == null && connection != null), true);
        }
    }

    @Override
    public void onDone(boolean result) {
        if (result) {
            // If new login succeeded then try saving again
            activity.startSaveShare(activity.project.record, name);
        }
    }

    @Override
    public void onOperationComplete(AccessOperation uploadOp, Throwable exception) {
        // Other exception types, including a null exception, are ignored.
        if (exception instanceof StorageException) {
            StorageException sex = (StorageException) exception;
            int error = ((StorageException) exception).errorCode;

            // Error codes other than 2 and 301 are dropped without notice.
            if (error == 2) {
                Toast.makeText(activity, sex.getMessage(), Toast.LENGTH_LONG).show();
            } else if(error == 301){

                ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(R.string.login_title),
                        activity.getString(R.string.login_required_message),
                        true);

                // A fresh handler is attached so the retry keeps the same project name.
                dialog.listener = new StorageErrorHandler(activity, name);
                dialog.show(activity.getSupportFragmentManager(), null);
            }
        }
    }

}
