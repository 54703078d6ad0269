package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;

import app.fragment.DialogFragment;
import app.license.DialogClickListener;
import app.scene.UploadDialogListener;

/**
 * A choice for the main screen (its arguments: title, and either the items to pick from or a
 * message with Yes and No): the choice goes to dismissListener, then the dialog closes.
 */
public class PointInfoFragment extends DialogFragment {
    public UploadDialogListener dismissListener;

    @Override
    public Dialog onCreateDialog() {
        DialogClickListener choice = new DialogClickListener(this, 2);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(arguments.getString("title"));
        String[] items = arguments.getStringArray("items");
        if (items != null) {
            builder.setItems(items, choice);
        } else {
            builder.setMessage(arguments.getString("message"))
                    .setPositiveButton(android.R.string.yes, choice)
                    .setNegativeButton(android.R.string.no, choice);
        }
        return builder.create();
    }
}
