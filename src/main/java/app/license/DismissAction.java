/*
 * Dismiss callback whose behaviour depends on kind. Kind 0 ends the license activity with a
 * result, and any other kind forwards the dismissal to a DialogFragment owner.
 */
package app.license;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.fragment.BaseFragment;
import app.fragment.DialogFragment;

import com.dratalia.activity.license.TabbedLicenseActivity;

import app.model.SiteLicense;

public final class DismissAction implements DialogInterface.OnDismissListener {
	public final BaseFragment owner;
	public final int kind;
	public DismissAction(int kind, BaseFragment owner) {
		this.kind = kind;
		this.owner = owner;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		switch (kind) {
		default:
			DialogFragment fragment = (DialogFragment) owner;
			// The dismissal is forwarded only while the fragment still holds a dialog; otherwise
			// nothing happens.
			if (fragment.dialog != null) {
				fragment.onDismiss(fragment.dialog);
			}
			return;
			
		case 0:
			LicenseListFragment listFragment = (LicenseListFragment) owner;
			LicenseSelectionListener selectionListener = listFragment.listener;
			if (selectionListener != null) {
				SiteLicense lic = listFragment.activeLicense; 
				Activity activity = (TabbedLicenseActivity) selectionListener;
				// The result is 0 (RESULT_CANCELED) when no license is active and RESULT_OK
				// otherwise. Either way the activity is finished, but only when a selection
				// listener is attached.
				activity.setResult((lic == null ? 0 : Activity.RESULT_OK), new Intent());
				activity.finish();
			}
		}
	}
}
