package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dratalia.smartdirt.R;

import fragments.OwnerRef;

/**
 * Edits the name and description of a track, photo, note or measure. OK refuses an empty name;
 * once closed, name and description hold what was entered, or name is null when cancelled.
 * dismissListener hears the dismissal.
 */
public class EditTextDialog extends OwnerRef {
    public String name;
    public String description;
    /** The controller of the edited item (MapPointFragment's name). */
    public Object survey;
    /** The controller of the edited item (TrackerFragment's name). */
    public Object projectController;
    public DialogInterface.OnDismissListener dismissListener;
    public EditText nameField;
    public EditText descriptionField;

    public static EditTextDialog newInstance(String title, String name, String description) {
        EditTextDialog dialog = new EditTextDialog();
        dialog.setArguments(stringArguments("title", title, "name", name, "description", description));
        return dialog;
    }

    @Override
    public Dialog onCreateDialog() {
        nameField = new EditText(getActivity());
        nameField.setSingleLine();
        nameField.setHint(R.string.dialog_name_hint);
        nameField.setText(arguments.getString("name"));
        descriptionField = new EditText(getActivity());
        descriptionField.setHint(R.string.dialog_description_hint);
        descriptionField.setText(arguments.getString("description"));
        LinearLayout fields = new LinearLayout(getActivity());
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(nameField);
        fields.addView(descriptionField);
        AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("title"))
                .setView(fields)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Set on show, so that a refused OK leaves the dialog open.
        alert.setOnShowListener(d -> alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> accept()));
        return alert;
    }

    /** Takes the entered texts and closes, unless the name is empty. */
    public void accept() {
        String entered = nameField.getText().toString().trim();
        if (entered.isEmpty()) {
            nameField.setError(getString(R.string.dialog_name_required));
            return;
        }
        name = entered;
        description = descriptionField.getText().toString();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
