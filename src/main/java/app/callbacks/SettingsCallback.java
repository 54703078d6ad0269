package app.callbacks;

import app.design.ChangeListener;
import app.survey3.SurveyActivity;

/**
 * Told the key of a setting changed in the settings panel's tree. Kind 1 (the main screen's
 * panel) redraws the main screen for it.
 */
public final class SettingsCallback implements ChangeListener {
    public final Object target;
    public final int kind;

    public SettingsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSettingChanged(String key) {
        if (kind == 1) {
            ((SurveyActivity) target).onSettingChanged(key);
        }
    }
}
