/*
 * Enables ProcessFlightActivity's confirm button only while the watched field has text. Index 0
 * checks nameEdit, and any other index checks dateField. Each watcher looks only at its own field,
 * so with two watchers the last edited field decides the button state, whatever the other field
 * holds.
 */
package app.scene;

import android.text.Editable;
import android.text.TextWatcher;

import com.dratalia.smartdirt.ProcessFlightActivity;

public final class ProjectNameWatcher implements TextWatcher {

    public final ProcessFlightActivity activity;
    public final int index;

    public ProjectNameWatcher(ProcessFlightActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch(index){
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
        switch(index){
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch(index){
            case 0:
                // isEmpty counts whitespace as text, so a single space enables the button.
                if (activity.nameEdit.getText().toString().isEmpty()) {
                    activity.confirmButton.setEnabled(false);
                } else {
                    activity.confirmButton.setEnabled(true);
                }
                break;
            default:
                // Any index other than 0 checks dateField the same way.
                if( activity.dateField.getText().toString().isEmpty()){
                    activity.confirmButton.setEnabled(false);
                }
                else {
                    activity.confirmButton.setEnabled(true);
                }
                break;
        }
    }
}
