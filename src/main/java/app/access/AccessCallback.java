package app.access;

import app.survey.storage.ProjectStore;
import app.survey3.SurveyActivity;

/**
 * The main screen's handler of Access results: ProjectStore's licence handling (operation type
 * 4 opens the licence screen when no valid key is held, else the update check and the file
 * list; errors show a dialog), with the screen as target.
 */
public class AccessCallback extends ProjectStore {
    public AccessCallback(SurveyActivity activity) {
        super(4, activity);
    }
}
