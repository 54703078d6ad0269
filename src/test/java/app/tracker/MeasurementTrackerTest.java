package app.tracker;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import app.alignment.SurveyAlignmentController;
import app.geometry.ContourSource;
import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.project.Note;
import app.project.ProjectRecord;
import app.scene.Project;

import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import layers.LayerManager;

/**
 * Tracker mode (J9): a named GPS track records the fixes at least the minimum distance apart; it and
 * a named note are saved in the project's store and read back with the project.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class MeasurementTrackerTest {

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(100);
        location.setTime(1000);
        return location;
    }

    @Test
    public void recordedTrackAndNoteAreStoredWithTheProjectAndReadBack() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().get();
        // the project as the screen makes it for a file being opened
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.drawContext = project.viewState;
        project.layerManager = new LayerManager(screen, new Project(), false, project);
        project.record = new ProjectRecord();
        project.record.name = "Site";
        project.projectFile = new File(screen.getFilesDir(), "Site.adf");
        MeasurementTracker tracker = new MeasurementTracker(screen, project, screen.locationManager, screen.compass);

        tracker.currentTrack.label = "Haul road";
        tracker.recording = true;
        tracker.onLocationChanged(fix(45.0, -75.0));
        // about 11 m north of the first fix, then 1 m further: the last is within the 3 m spacing
        tracker.onLocationChanged(fix(45.0001, -75.0));
        tracker.onLocationChanged(fix(45.00011, -75.0));
        assertEquals(1, tracker.tracks.size());
        assertEquals(2, tracker.currentTrack.vertices.size());
        // a note on the map keeps the name and text given in the edit dialog
        Note note = tracker.addNote(new Point3(5, 5, 0), Coordinate3.fromLatLonAlt(45.00005, -75.0, 100));
        note.name = "Stake 12";
        note.description = "check grade";
        tracker.reset();

        MeasurementTracker reread = new MeasurementTracker(screen, project, screen.locationManager, screen.compass);
        assertEquals(1, reread.tracks.size());
        ContourSource track = reread.tracks.get(0);
        assertEquals("Haul road", track.label);
        assertEquals(2, track.vertices.size());
        assertEquals("Stake 12", reread.notes.get(0).name);
        assertEquals("check grade", reread.notes.get(0).description);
    }
}
