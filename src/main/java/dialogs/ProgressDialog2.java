/*
 * Builds a message dialog from a bundle of title, message and kind made by arguments, which
 * ErrorDialog reuses for its own instances. onCreateDialog picks the buttons and icon from the
 * kind, onClick records the button pressed in confirmed, and onDismiss passes the dismissal on to
 * both listeners, which can then read confirmed.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import fragments.OwnerRef;

/**
 * Message dialog with a title: newInstance and newAlertDialog close with OK (the alert with a
 * warning icon), newConfirmDialog asks Yes or No and sets confirmed on Yes. Both listeners hear
 * the dismissal.
 */
public class ProgressDialog2 extends OwnerRef implements DialogInterface.OnClickListener {
    /**
     * Stored under the kind argument: KIND_CONFIRM gives Yes and No buttons, the other kinds OK,
     * and KIND_ALERT adds the warning icon.
     */
    public static final int KIND_MESSAGE = 0;
    public static final int KIND_ALERT = 1;
    public static final int KIND_CONFIRM = 2;

    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnDismissListener listener;
    /**
     * True after Yes or OK, false after No; stays false when the dialog is dismissed without a
     * button.
     */
    public boolean confirmed;

    public static ProgressDialog2 newInstance(String title, String message) {
        return create(title, message, KIND_MESSAGE);
    }

    public static ProgressDialog2 newAlertDialog(String title, String message) {
        return create(title, message, KIND_ALERT);
    }

    public static ProgressDialog2 newConfirmDialog(String title, String message) {
        return create(title, message, KIND_CONFIRM);
    }

    static ProgressDialog2 create(String title, String message, int kind) {
        ProgressDialog2 dialog = new ProgressDialog2();
        dialog.setArguments(arguments(title, message, kind));
        return dialog;
    }

    /**
     * Package-visible so that ErrorDialog builds its arguments through it.
     */
    static Bundle arguments(String title, String message, int kind) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("kind", kind);
        return args;
    }

    @Override
    public Dialog onCreateDialog() {
        int kind = arguments.getInt("kind");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("title"))
                .setMessage(arguments.getString("message"));
        if (kind == KIND_CONFIRM) {
            builder.setPositiveButton(android.R.string.yes, this).setNegativeButton(android.R.string.no, this);
        } else {
            builder.setPositiveButton(android.R.string.ok, this);
        }
        if (kind == KIND_ALERT) {
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        }
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An AlertDialog runs this before it dismisses itself, so confirmed is already set when
        // onDismiss calls the listeners.
        confirmed = which == DialogInterface.BUTTON_POSITIVE;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // dismissListener is told first, then listener; either may be null.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
