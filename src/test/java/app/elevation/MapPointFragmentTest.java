package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.alignment.SurveyAlignmentController;
import app.dialogs.EditTextDialog;
import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.project.Note;
import app.project.ProjectRecord;
import app.scene.Project;
import app.tracker.MeasurementTracker;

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
 * Design-point mode (J8): the panel's Edit Text dialog names the selected note, and the selection
 * is cleared so the next dialog edits nothing stale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class MapPointFragmentTest {

    @Test
    public void editDialogNamesTheSelectedNote() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapPointFragment panel = (MapPointFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.drawContext = project.viewState;
        project.layerManager = new LayerManager(screen, new Project(), false, project);
        project.record = new ProjectRecord();
        project.record.name = "Site";
        project.projectFile = new File(screen.getFilesDir(), "Site.adf");
        panel.showSurvey(project);
        MeasurementTracker tracker = new MeasurementTracker(screen, project, screen.locationManager, screen.compass);
        screen.surveyTracker = tracker;
        Note note = tracker.addNote(new Point3(5, 5, 0), Coordinate3.fromLatLonAlt(45.0, -75.0, 100));
        tracker.selectNote(note);

        panel.showEditTextDialog("Note", "", note.description);
        shadowOf(Looper.getMainLooper()).idle();
        EditTextDialog dialog = (EditTextDialog) screen.getFragmentManager().findFragmentByTag("Edit Text");
        dialog.name = "Stake 12";
        dialog.description = "check grade";
        panel.onDismiss(null);

        assertEquals("Stake 12", note.name);
        assertEquals("check grade", note.description);
        assertTrue(tracker.dirty);
        assertNull(tracker.selectedNote);
    }
}
