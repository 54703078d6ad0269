package app.dialog;

import android.content.DialogInterface;

/**
 * The elevation tab's confirm dialog: only the positive button reaches the listener, since the
 * change it confirms (ProjectStore kind 2) is applied on any answer; the negative one only closes it.
 */
public class ConfirmDialog extends dialogs.ConfirmDialog {

    public static ConfirmDialog newInstance(String title, String message, String positive, String negative) {
        return withArguments(new ConfirmDialog(), title, message, positive, negative, true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            super.onClick(dialog, which);
        }
    }
}
