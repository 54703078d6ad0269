package app.survey3;

import android.content.DialogInterface;

import app.design.DesignProjectController;

/**
 * The buttons of the main screen's "clear" question: kind 0 clears the selected points, kind 1
 * drops the survey's alignment so that it is set up again. The map is redrawn after either.
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final SurveyActivity activity;
    public final int kind;

    public DialogListener(SurveyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DesignProjectController project = activity.project;
        if (project == null) {
            return;
        }
        if (kind == 0) {
            project.clearSelection();
        } else {
            project.alignment = null;
            project.alignmentReady = false;
        }
        activity.refreshGlView();
    }
}
