/*
 * Adapts DismissHandler to a dialog's dismiss event: the constructor builds the inner handler from
 * the same three arguments, and each dismissal is passed straight on to it.
 */
package app.conx;

import android.content.DialogInterface;
import android.view.View;

/** The same as DismissHandler. */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final DismissHandler handler;

    public DialogDismissHandler(View.OnCreateContextMenuListener listener, Object target, int kind) {
        handler = new DismissHandler(listener, target, kind);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.onDismiss(dialog);
    }
}
