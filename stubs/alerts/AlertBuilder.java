// Stands in for AppCompat's AlertDialog.Builder under a changed name, its parameters open as field
// params; the platform builder makes the dialog.
package alerts;

import android.app.AlertDialog;
import android.content.Context;

import ui.AlertParams;

/** Builds an alert dialog from the title, positive button and cancelable flag set in params. */
public class AlertBuilder {
    public final AlertParams params;

    public AlertBuilder(Context context) {
        params = new AlertParams(context);
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setCancelable(params.cancelable)
                .create();
    }
}
