// Stands in for appcompat's AlertController button handling (private members there), as the R8-merged ActionClickListener (kind 7) reads it.
package ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public final class AlertController {
    public DialogInterface dialog;
    /** Handles message 1 (dismiss the dialog) and the buttons' messages. */
    public Handler handler;
    public Button buttonPositive;
    public Button buttonNegative;
    public Button buttonNeutral;
    public Message buttonPositiveMessage;
    public Message buttonNegativeMessage;
    public Message buttonNeutralMessage;
}
