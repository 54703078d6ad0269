/*
 * Stores title, message, button texts and whether to show Cancel in the fragment's arguments and
 * builds the AlertDialog from them alone when the dialog is created. onClick turns the button
 * pressed into the boolean handed to listener.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.dialogs.StatusCallback;
import fragments.OwnerRef;

/**
 * Asks the user to confirm a message: the positive button tells listener true, the negative one
 * false. Buttons carry the given texts, else OK and Cancel.
 */
public class ConfirmDialog extends OwnerRef implements DialogInterface.OnClickListener {
    /**
     * Not kept in the arguments; while it is null, clicks are ignored.
     */
    public StatusCallback listener;

    /** With showCancel false the dialog has only the OK button. */
    public static ConfirmDialog newInstance(String title, String message, boolean showCancel) {
        return withArguments(new ConfirmDialog(), title, message, null, null, showCancel);
    }


    /**
     * Generic so that a subclass gets its own type back; a null positive or negative text falls
     * back to OK or Cancel.
     */
    protected static <T extends ConfirmDialog> T withArguments(T dialog, String title, String message, String positive, String negative, boolean showCancel) {
        Bundle args = stringArguments("title", title, "message", message, "positive", positive, "negative", negative);
        args.putBoolean("cancel", showCancel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("title"))
                .setMessage(arguments.getString("message"));
        String positive = arguments.getString("positive");
        String negative = arguments.getString("negative");
        if (positive != null) {
            builder.setPositiveButton(positive, this);
        } else {
            builder.setPositiveButton(android.R.string.ok, this);
        }
        // Without the cancel flag no negative button is added, whatever negative holds.
        if (arguments.getBoolean("cancel")) {
            if (negative != null) {
                builder.setNegativeButton(negative, this);
            } else {
                builder.setNegativeButton(android.R.string.cancel, this);
            }
        }
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closing the dialog without a button, such as with the back key, calls no onClick, so
        // listener hears nothing then.
        if (listener != null) {
            listener.onDialogResult(which == DialogInterface.BUTTON_POSITIVE);
        }
    }
}
