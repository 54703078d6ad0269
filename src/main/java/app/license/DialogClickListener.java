/*
 * Routes a dialog button click to one of several owners, chosen by the kind given at construction.
 * The target is cast to the type that kind expects, so the pair must match. Kind 0 closes the
 * expiry warning through its DismissAction, 1 dismisses a busy dialog, and 2 notifies a point info
 * fragment.
 */
package app.license;

import app.dialogs.BusyDialog;
import app.dialogs.PointInfoFragment;

import android.content.DialogInterface;
import android.view.View;

import access.ops.AccessManager;

import app.scene.UploadDialogListener;
import app.survey3.SurveyActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final View.OnCreateContextMenuListener target;
	public final int kind;
	public DialogClickListener(View.OnCreateContextMenuListener target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		switch (kind) {
		// Any kind other than 0, 1 or 2 lands here: the job service is reset before the survey
		// activity handles its back exit.
		default:
			AccessManager.instance.getJobService().reset();
			((SurveyActivity) target).handleBackExit();
			break;
		
		case 0:
			ExpireWarningDialog dialog = (ExpireWarningDialog) target;
			// The dismiss listener runs before the dialog closes, so for the expiry warning the
			// license activity gets its result first.
			if (dialog.dismissListener != null) {
				dialog.dismissListener.onDismiss(arg0);
			}
			dialog.dismissInternal(false, false);
			break;
		
		case 1:
			((BusyDialog) target).dialog.dismiss();
			break;
		
		case 2:
			// The point info listener may be null; the fragment's own onDismiss runs either way.
			PointInfoFragment dlg = (PointInfoFragment) target;
			UploadDialogListener listener = dlg.dismissListener;
			if (listener != null) {
				listener.onClick(arg0, arg1);
			}
			DialogInterface di = arg0;
			dlg.onDismiss(di);
		}
	}
}
