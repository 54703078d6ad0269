package app.survey;

import android.os.SystemClock;

/** Measures the time since the survey's start button was last pressed. */
public final class SurveyTimer {
    /** SystemClock.elapsedRealtime() at the last start, or -1 before the first. */
    public long startMillis = -1;

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since the last start; 0 before the first. */
    public long elapsed() {
        return startMillis < 0 ? 0 : SystemClock.elapsedRealtime() - startMillis;
    }
}
