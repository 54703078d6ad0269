package app.elevation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the elevation screen's offset and difference fields consistent while the user types in
 * one of them (difference = measured elevation - offset): kind 0 watches the offset field, kind 1
 * the difference field. Text that is not a number changes nothing; a valid edit enables
 * "Confirm change".
 */
public final class FieldTextWatcher implements TextWatcher {
    public final ElevationFragment fragment;
    public final int kind;

    public FieldTextWatcher(ElevationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable text) {
        ElevationFragment f = fragment;
        // Only the field the user is in drives the other; the text set below comes back here
        // for the other field, whose focus flag is off.
        if (kind == 0 ? !f.optionFlag : !f.statusFlag) {
            return;
        }
        double value;
        try {
            value = Double.parseDouble(text.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (kind == 0) {
            f.elevationOffset = value;
            f.differenceField.setText(String.format(f.formatString, f.measuredElevation - value));
        } else {
            f.elevationOffset = f.measuredElevation - value;
            f.offsetField.setText(String.format(f.formatString, f.elevationOffset));
        }
        f.confirmChangeButton.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
