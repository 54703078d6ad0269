package dialogs;

/** app.dialogs.StatusCallback under the name, and with the method name, that its other users give it. */
public interface StatusCallback extends app.dialogs.StatusCallback {
    void onDone(boolean result);

    @Override
    default void onDialogResult(boolean confirmed) {
        onDone(confirmed);
    }
}
