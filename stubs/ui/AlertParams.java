// Stands in for AppCompat's AlertController.AlertParams under a changed name.
package ui;

import android.content.Context;
import android.content.DialogInterface;

/** What an AlertBuilder puts into its dialog. */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
