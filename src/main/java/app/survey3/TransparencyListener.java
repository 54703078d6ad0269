package app.survey3;

import android.widget.SeekBar;

/** The map-transparency slider of the main screen: 0 shows no map under the design, 100 all of it. */
public final class TransparencyListener implements SeekBar.OnSeekBarChangeListener {
    public final SurveyActivity activity;

    public TransparencyListener(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.mapTransparency = progress;
        if (activity.mapView != null) {
            activity.mapView.setAlpha(progress * 0.01f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
