package dialogs;

import android.util.Log;

import app.ui.BaseActivity;

/**
 * Shows an error message over the screen in front, from any thread. The app's screens register
 * themselves in screen while resumed; with none in front the message is only logged.
 */
public final class AlertHelper {
    public static BaseActivity screen;

    public static void showMessage(String title, String message) {
        BaseActivity shown = screen;
        if (shown == null) {
            Log.w("AlertHelper", title + ": " + message);
            return;
        }
        shown.runOnUiThread(() -> ErrorDialog.newInstance(title, message).show(shown.getSupportFragmentManager(), "Error"));
    }
}
