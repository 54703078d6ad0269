package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;

import app.fragment.DialogFragment;
import app.license.DialogClickListener;

/**
 * Tells the user that the app is busy with other work: the title and message of its arguments,
 * closed by OK.
 */
public class BusyDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog() {
        return new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("title"))
                .setMessage(arguments.getString("message"))
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 1))
                .create();
    }
}
