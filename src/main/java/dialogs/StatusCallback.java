package dialogs;

/** The same as app.dialogs.StatusCallback, with the method name its other users call. */
public interface StatusCallback extends app.dialogs.StatusCallback {
    void onDone(boolean result);

    @Override
    default void onDialogResult(boolean confirmed) {
        onDone(confirmed);
    }
}
