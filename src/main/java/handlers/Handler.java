package handlers;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import app.geometry.Point3;
import app.survey.SurveyTracker;

/**
 * Adds the fixed-solution positions that SurveyTracker queued from the GPS to its fixed track, on
 * the main thread, and redraws the fixed island.
 */
public class Handler extends android.os.Handler {
    public final SurveyTracker tracker;

    public Handler(SurveyTracker tracker) {
        super(Looper.getMainLooper());
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message msg) {
        ArrayList points;
        synchronized (tracker.pendingLock) {
            points = new ArrayList(tracker.pendingLocations);
            tracker.pendingLocations.clear();
        }
        if (tracker.fixedTrack == null || points.isEmpty()) {
            return;
        }
        for (Object point : points) {
            if (tracker.fixedTrack.addPoint((Point3) point)) {
                tracker.tracksDirty = true;
            }
        }
        tracker.selectedIsland = tracker.fixedIsland;
        tracker.updateBenchmark();
    }
}
