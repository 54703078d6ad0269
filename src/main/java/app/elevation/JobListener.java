package app.elevation;

import android.content.DialogInterface;

import dialogs.ProgressDialog2;

/**
 * Hears the design-point panel's delete confirmations: when the dialog was answered Yes, kind 0
 * deletes the selected data points and kind 1 removes the active alignment.
 */
public final class JobListener implements DialogInterface.OnDismissListener {
    public final MapPointFragment fragment;
    public final ProgressDialog2 dialog;
    public final int kind;

    public JobListener(MapPointFragment fragment, ProgressDialog2 dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!dialog.confirmed || fragment.controller == null) {
            return;
        }
        if (kind == 0) {
            fragment.deleteSelectedPoints();
        } else {
            fragment.controller.setActiveAlignment(null);
        }
        fragment.requestRender();
    }
}
