/*
 * Validates one of three numeric fields on CreateBenchmarkActivity after each edit. Index 0
 * watches easting, 1 watches northing, and any other index watches elevation. The parsed double is
 * stored in the matching activity field with its valid flag, and every outcome ends in
 * updateState. Edits made while activity.updating is true are ignored, so text the activity fills
 * in itself is neither parsed nor flagged.
 */
package app.scene;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.dratalia.smartdirt.CreateBenchmarkActivity;
import com.dratalia.smartdirt.R;

public final class BenchmarkTextWatcher implements TextWatcher {

    /**
     * Selects the field: 0 is easting, 1 is northing, anything else is elevation.
     */
    public final int index;
    public final CreateBenchmarkActivity activity;

    public BenchmarkTextWatcher(CreateBenchmarkActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Nothing happens before or during a change for any index; all validation is in
        // afterTextChanged.
        switch(index){
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch(index){
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        double val;

        switch(index){
            case 0:
                // Reads the field's own text rather than the Editable argument, so the result is
                // the same whichever event fired.
                if(!activity.updating) {
                    String str = activity.eastingEdit.getText().toString();
                    // An empty field marks easting invalid but leaves the last parsed easting
                    // value in place.
                    if (str.length() < 1) {
                        activity.eastingValid = false;
                        activity.updateState();
                    } else {
                        try {
                            // parseDouble accepts "12.5", "-3" or "1e3" (giving 1000.0); text such
                            // as "12a" throws, marks the value invalid and again keeps the old
                            // easting.
                            val = Double.parseDouble(str);
                            activity.easting = val;
                            activity.eastingValid = true;
                            activity.updateState();
                        } catch (NumberFormatException ex) {
                            // The failure is only logged at debug level with the prompt string; no
                            // message is shown from here.
                            Log.d(CreateBenchmarkActivity.class.getName(), activity.getString(R.string.enter_valid_easting));
                            activity.eastingValid = false;
                            activity.updateState();
                        }
                    }
                }

                break;
            case 1:
                // Same rules as easting: empty or unparsable text clears northingValid without
                // touching the stored northing.
                if(!activity.updating) {
                    String str = activity.northingEdit.getText().toString();
                    if (str.length() < 1) {
                        activity.northingValid = false;
                        activity.updateState();
                    } else {
                        try {
                            val = Double.parseDouble(str);
                            activity.northing = val;
                            activity.northingValid = true;
                            activity.updateState();
                        } catch (NumberFormatException ex) {
                            Log.d(CreateBenchmarkActivity.class.getName(), activity.getString(R.string.enter_valid_northing));
                            activity.northingValid = false;
                            activity.updateState();
                        }
                    }
                }
                break;
            // Any index other than 0 or 1 lands here, so indexes 2 and up all edit elevation.
            default:
                if(!activity.updating) {
                    String str = activity.elevationEdit.getText().toString();
                    // An empty elevation field keeps the previous elevation value but marks it
                    // invalid.
                    if (str.length() < 1) {
                        activity.elevationValid = false;
                        activity.updateState();
                    } else {
                        try {
                            val = Double.parseDouble(str);
                            activity.elevation = val;
                            activity.elevationValid = true;
                            activity.updateState();
                        } catch (NumberFormatException ex) {
                            Log.d(CreateBenchmarkActivity.class.getName(), activity.getString(R.string.enter_valid_elevation));
                            activity.elevationValid = false;
                            activity.updateState();
                        }
                    }
                }
                break;
        }
    }
}
