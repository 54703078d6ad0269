package app.survey3;

import app.design.ChangeListener;

/** Hands the open project's setting changes (surfaces shown, grid, meshes) to the main screen. */
public final class ProjectListener implements ChangeListener {
    public final SurveyActivity activity;

    public ProjectListener(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingChanged(String key) {
        activity.onSettingChanged(key);
    }
}
