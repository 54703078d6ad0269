package app.conx;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ChoiceListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
