package app.support;

import app.survey3.SurveyActivity;

/**
 * Posted to the main screen after a change of what the map shows (the layer panel posts kind
 * 12 when a layer is shown or hidden): redraws the map.
 */
public final class Refresher implements Runnable {
    public final int kind;
    public final SurveyActivity host;

    public Refresher(int kind, SurveyActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        host.refreshGlView();
    }
}
