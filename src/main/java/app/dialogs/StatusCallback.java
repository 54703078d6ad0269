package app.dialogs;

/** Hears the answer of a ConfirmDialog: true when the user confirmed. */
public interface StatusCallback {
    void onDialogResult(boolean confirmed);
}
