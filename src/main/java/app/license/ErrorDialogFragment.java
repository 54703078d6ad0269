/*
 * Alert dialog fragment that shows a title and an HTML message, both taken from its arguments,
 * with an OK button that dismisses it.
 */
package app.license;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;

import app.fragment.DialogFragment;
import app.fragment.FragmentManager;

public class ErrorDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
	@Override
	public final Dialog onCreateDialog() {
		String title = arguments.getString("title");
		// The msg argument is parsed as HTML, so markup in announcement text is rendered rather
		// than shown literally.
		Spanned msg = Html.fromHtml(arguments.getString("msg"));
		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(R.string.ok, this)
				.create();
	}
	
	@Override
	public final void show(FragmentManager mgr, String tag) {
		// The tag passed in is ignored. An IllegalStateException from show is swallowed, so in
		// that case the dialog simply does not appear.
		try {
			super.show(mgr, "Error dialog");
		} catch (IllegalStateException exc) {
		}
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		dismissInternal(false, false);
	}
}
