package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalia.smartdirt.R;

import fragments.OwnerRef;

/**
 * Number entry dialog. Arguments: title, optional top text, left and right labels around the
 * entry, the text of an optional button that clears the value (such as Delete) and the starting
 * value. Once closed: cancelled unless OK or that button closed it, value the number entered,
 * zeroed when that button closed it. OK refuses an entry that is no number.
 * Both listener and dismissHandler hear the dismissal.
 */
public class ValueState extends OwnerRef {
    public static final String TITLE = "com.dratalia.dialog.title";
    public static final String TOP_TEXT = "com.dratalia.dialog.toptext";
    public static final String LEFT_TEXT = "com.dratalia.dialog.lefttext";
    public static final String RIGHT_TEXT = "com.dratalia.dialog.righttext";
    public static final String CLEAR_BUTTON = "com.dratalia.dialog.okbtn";
    public static final String VALUE = "com.dratalia.dialog.floattext";

    public boolean cancelled = true;
    public double value;
    public boolean zeroed;
    public DialogInterface.OnDismissListener listener;
    public DialogInterface.OnDismissListener dismissHandler;
    public EditText valueField;

    @Override
    public Dialog onCreateDialog() {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        if (arguments.getString(TOP_TEXT) != null) {
            content.addView(label(TOP_TEXT));
        }
        LinearLayout row = new LinearLayout(getActivity());
        valueField = new EditText(getActivity());
        valueField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        valueField.setText(String.valueOf(arguments.getDouble(VALUE)));
        if (arguments.getString(LEFT_TEXT) != null) {
            row.addView(label(LEFT_TEXT));
        }
        row.addView(valueField, new LinearLayout.LayoutParams(0, -2, 1));
        if (arguments.getString(RIGHT_TEXT) != null) {
            row.addView(label(RIGHT_TEXT));
        }
        content.addView(row);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString(TITLE))
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null);
        if (arguments.getString(CLEAR_BUTTON) != null) {
            builder.setNeutralButton(arguments.getString(CLEAR_BUTTON), (d, which) -> {
                cancelled = false;
                zeroed = true;
            });
        }
        AlertDialog alert = builder.create();
        // Set on show, so that a refused OK leaves the dialog open.
        alert.setOnShowListener(d -> alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> accept()));
        return alert;
    }

    public TextView label(String key) {
        TextView label = new TextView(getActivity());
        label.setText(arguments.getString(key));
        return label;
    }

    /** Takes the entered number and closes, unless the entry is empty or no number. */
    public void accept() {
        try {
            value = Double.parseDouble(valueField.getText().toString().trim());
        } catch (NumberFormatException e) {
            valueField.setError(getString(R.string.dialog_number_required));
            return;
        }
        cancelled = false;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(dialog);
        }
        if (dismissHandler != null) {
            dismissHandler.onDismiss(dialog);
        }
    }
}
