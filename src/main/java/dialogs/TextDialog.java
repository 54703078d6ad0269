package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import fragments.OwnerRef;

/**
 * Asks for one line of text, such as a benchmark name. Once closed, text holds what was entered,
 * or null when cancelled; listener hears the dismissal.
 */
public class TextDialog extends OwnerRef {
    public String text;
    public DialogInterface.OnDismissListener listener;
    public EditText textField;

    public static TextDialog newInstance(String title, String text) {
        TextDialog dialog = new TextDialog();
        dialog.setArguments(stringArguments("title", title, "text", text));
        return dialog;
    }

    @Override
    public Dialog onCreateDialog() {
        textField = new EditText(getActivity());
        textField.setSingleLine();
        textField.setText(arguments.getString("text"));
        return new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("title"))
                .setView(textField)
                .setPositiveButton(android.R.string.ok, (d, which) -> text = textField.getText().toString().trim())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
