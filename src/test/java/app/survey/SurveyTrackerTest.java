package app.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.render.RenderBuilder;
import app.scene.Project;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import java.nio.file.Files;

import layers.LayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Survey points (J8/J9): the start button takes the next fixed point whatever its distance; while
 * tracking, each point farther than the minimum collection distance extends the survey's segment,
 * and undo takes the newest vertex off again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SurveyTrackerTest {

    @Test
    public void startTakesAPointTrackingExtendsTheSegmentUndoShortensIt() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().get();
        SurveyAlignmentController survey = new SurveyAlignmentController();
        survey.drawContext = survey.viewState;
        survey.graphics = new RenderBuilder(survey.drawContext);
        survey.layerManager = new LayerManager(screen, new Project(), survey.readOnly, survey);
        survey.projectDir = Files.createTempDirectory("survey").toFile();
        Binder.settings.setFloat("Minimum Collection Distance", 1.0f);
        SurveyTracker tracker = new SurveyTracker(survey, LocationManager.GetInstance(screen), Binder.settings,
                screen.feedback, screen);
        for (int i = 0; i < 1200 && tracker.fixedTrack == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(tracker.fixedTrack);

        tracker.started = true;
        tracker.recorder.timer.start();
        fixAt(tracker, survey, 100.0, 200.0);
        assertFalse(tracker.started);
        assertEquals(1, tracker.selectionMode);
        assertSame(tracker.fixedTrack, tracker.activeTrack);
        assertEquals(1, tracker.fixedTrack.points.points.size());

        tracker.trackingEnabled = true;
        fixAt(tracker, survey, 103.0, 204.0);
        fixAt(tracker, survey, 103.5, 204.0);
        fixAt(tracker, survey, 106.0, 208.0);
        assertEquals(3, tracker.selectionMode);
        assertEquals(1, tracker.fixedTrack.aggregate.polygons.size());
        Polygon segment = tracker.fixedTrack.aggregate.polygonAt(0);
        assertEquals(3, segment.vertices.size());
        assertEquals(106.0, ((Point3) segment.vertexAt(2)).x, 1e-9);
        assertEquals(3, tracker.recorder.points);
        assertTrue(tracker.tracksDirty);

        tracker.undoLastPoint();
        assertEquals(2, segment.vertices.size());
        assertEquals(2, tracker.selectionMode);
        assertEquals(103.0, tracker.selectedPoint.x, 1e-9);
        fixAt(tracker, survey, 103.0, 207.0);
        assertEquals(3, segment.vertices.size());
        assertEquals(207.0, ((Point3) segment.vertexAt(2)).y, 1e-9);
    }

    /** A fixed GPS fix at local position (x, y), handled as the main screen's looper would. */
    private static void fixAt(SurveyTracker tracker, SurveyAlignmentController survey, double x, double y) {
        survey.localPosition = new Point3(x, y, 50.0);
        Location location = new Location("gps");
        Bundle extras = new Bundle();
        extras.putString("FixType", "Fixed");
        location.setExtras(extras);
        location.setTime(System.currentTimeMillis());
        tracker.onLocationChanged(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
