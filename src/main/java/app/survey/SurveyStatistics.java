package app.survey;

/**
 * Running figures of the survey tracker: the points it has accepted and, on the timer the start
 * button starts, when the last one came.
 */
public final class SurveyStatistics {
    public final SurveyTimer timer = new SurveyTimer();
    /** Points accepted into the survey. */
    public int points;
    /** Time of the last accepted point on the timer, in milliseconds. */
    public long lastPointMillis;

    /** Counts a point the tracker has just accepted. */
    public void update() {
        points++;
        lastPointMillis = timer.elapsed();
    }
}
