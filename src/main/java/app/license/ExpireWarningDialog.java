/*
 * Builds the license expiry warning: a centred text view whose message combines the active
 * license's days remaining with the expire argument, with email addresses turned into links. Its
 * OK button goes through DialogClickListener kind 0, which calls dismissListener before the dialog
 * is dismissed.
 */
package app.license;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import app.fragment.DialogFragment;
import app.fragment.FragmentManager;

import app.licensing.LicenseManager;
import app.model.SiteLicense;

public class ExpireWarningDialog extends DialogFragment {

	/**
	 * Set by the caller before show; LicenseListFragment uses it to finish the license activity
	 * once the warning is acknowledged. If it is left null, OK only dismisses.
	 */
	public DismissAction dismissListener;
	
	@Override
	public final Dialog onCreateDialog() {
		long expire = arguments.getLong("expire");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		Dialog dialog = builder.create();
		
		try {
			builder.setTitle(getString(R.string.expire_title));
			builder.setPositiveButton(getString(R.string.ok), new DialogClickListener(this, 0));
			SiteLicense activeLicense = LicenseManager.getInstance().getActiveLicense(false);
			// The format string receives days remaining first and the expire argument second. Any
			// failure here, including there being no active license, makes the method log and
			// return null.
			String msg = String.format(getString(R.string.expiration), activeLicense.daysRemaining, expire);
			SpannableString str = new SpannableString(msg);
			Linkify.addLinks(str, Linkify.EMAIL_ADDRESSES);
			TextView view = new TextView(dialog.getContext());
			view.setPadding(5, 5, 5, 5);
			view.setTextSize(18);
			view.setGravity(Gravity.CENTER);
			view.setText(str);
			view.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
			// Without a movement method the email link spans would not react to taps.
			view.setMovementMethod(LinkMovementMethod.getInstance());
			builder.setView(view);
			return builder.create();							
		} catch (Exception exc) {
			Log.e("B0.g", "Error setting up expire dialog", exc);
			return null;
		}
	}

	@Override
	public final void show(FragmentManager mgr, String tag) {
		try {
			super.show(mgr, "Expire dialog");
		} catch (IllegalStateException exc) {
		}
	}
}
