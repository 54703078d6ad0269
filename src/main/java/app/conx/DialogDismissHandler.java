package app.conx;

import android.content.DialogInterface;
import android.view.View;

/** DismissHandler under the name that WeakTargetHandler uses for the elevation entry dialog. */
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
