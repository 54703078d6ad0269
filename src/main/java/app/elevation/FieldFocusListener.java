package app.elevation;

import android.view.View;

/**
 * Tells the elevation screen which of its two linked fields the user is in: kind 0 the offset
 * field (optionFlag), kind 1 the difference field (statusFlag). Only the focused field's edits
 * are carried over to the other one (FieldTextWatcher).
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final ElevationFragment fragment;
    public final int kind;

    public FieldFocusListener(ElevationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 0) {
            fragment.optionFlag = hasFocus;
        } else {
            fragment.statusFlag = hasFocus;
        }
    }
}
