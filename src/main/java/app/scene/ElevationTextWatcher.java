/*
 * Parses the two height fields of SetElevationActivity after each edit. Index 0 sets startHeight
 * and firstReady; any other index sets endHeight and secondReady. Every outcome, valid or not,
 * ends in a call to updateSaveButton. Unlike BenchmarkTextWatcher there is no updating guard, so
 * text set by the activity itself is parsed too.
 */
package app.scene;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SetElevationActivity;

public final class ElevationTextWatcher implements TextWatcher {

    public final int index;
    public final SetElevationActivity activity;

    public ElevationTextWatcher(SetElevationActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The before and on-change callbacks do nothing for either index.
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
        double val;

        switch(index){
            case 0:
                String firstStr = activity.firstEdit.getText().toString();
                // Empty text clears firstReady and keeps startHeight at its last parsed value; the
                // break skips the parse.
                if( firstStr.length() < 1 ){
                    activity.firstReady = false;
                    activity.updateSaveButton();
                    break;
                }
                try {
                    // For "2.75" startHeight becomes 2.75. "2,75" throws NumberFormatException,
                    // because parseDouble does not accept a comma as the decimal separator.
                    val = Double.parseDouble(firstStr);
                    activity.startHeight = val;
                    activity.firstReady = true;
                    activity.updateSaveButton();
                } catch (NumberFormatException ex){
                    activity.firstReady = false;
                    activity.updateSaveButton();
                    Log.d(SetElevationActivity.class.getName(), activity.getString(R.string.enter_valid_easting));
                }
                break;
            // Every index except 0 reaches here and updates the end height.
            default:
                String secondStr = activity.secondEdit.getText().toString();
                // Empty text clears secondReady and leaves endHeight as it was.
                if( secondStr.length() < 1 ){
                    activity.secondReady = false;
                    activity.updateSaveButton();
                } else {
                    try {
                        val = Double.parseDouble(secondStr);
                        activity.endHeight = val;
                        activity.secondReady = true;
                        activity.updateSaveButton();
                    } catch (NumberFormatException ex) {
                        activity.secondReady = false;
                        activity.updateSaveButton();
                        Log.d(SetElevationActivity.class.getName(), activity.getString(R.string.enter_valid_northing));
                    }
                }
                break;
        }
    }
}
