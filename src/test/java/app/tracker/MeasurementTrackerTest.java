package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageButton;

import app.elevation.MapPointFragmentTest;
import app.dialogs.EditTextDialog;
import app.elevation.TrackerFragment;
import app.project.ProjectManager;
import app.survey3.SurveyActivity;
import app.update.UpdateCheckTest;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Tracker mode: the panel's Tracker item shows the tracker panel; its track button starts a
 * named track that records the GPS fixes, and a photo of its camera button joins the project's
 * photos, saved in its store, as a note of its note button (enabled by a pick and a fix) joins its
 * notes; a long press on the track button renames the track.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTrackerTest {

    @After
    public void tearDown() throws Exception {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
        LocationManager.instance = null;
        UpdateCheckTest.forgetFileProviderPaths();
    }

    /** A camera app that answers the image-capture intent. */
    private static void installCamera() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
    }

    @Test
    public void trackerPanelRecordsATrackAndAPhoto() throws Exception {
        ShadowLocationManager gps = MapPointFragmentTest.gpsOn();
        installCamera();
        ActivityController<SmartDirtActivity> main = MapPointFragmentTest.open("Haul");
        SmartDirtActivity screen = main.get();

        assertTrue(screen.optionsMenu.findItem(R.id.menu_tracker).isVisible());
        shadowOf(screen).clickMenuItem(R.id.menu_tracker);
        shadowOf(Looper.getMainLooper()).idle();
        TrackerFragment panel = (TrackerFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);
        assertTrue(panel.isResumed());
        // a tap on the map selects the spot the camera and track buttons work on
        long now = SystemClock.uptimeMillis();
        screen.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 60, 0));
        screen.glView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 60, 0));
        fix(gps, 45.0, 1000);
        assertTrue(panel.trackButton.isEnabled());
        assertTrue(panel.noteButton.isEnabled());

        panel.trackButton.performClick();
        assertEquals("Track 1", screen.surveyTracker.currentTrack.label);
        // about 11 m apart, then 1 m further: the last is within the 3 m spacing
        fix(gps, 45.0001, 2000);
        fix(gps, 45.0002, 3000);
        fix(gps, 45.00021, 4000);
        assertEquals(2, screen.surveyTracker.currentTrack.vertices.size());

        panel.cameraButton.performClick();
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SmartDirtActivity.REQUEST_PHOTO, shot.requestCode);
        // the camera gets the photo file through the app's file provider, as a device past SDK 24 requires
        assertEquals("content", ((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(1, screen.surveyTracker.photos.size());
        File stored = new File((File) screen.surveyTracker.fileStore.target, "photos.txt");
        assertTrue(Files.readString(stored.toPath()).contains(screen.photoFile.getName()));
        assertTrue(saveNote(screen, panel.noteButton, "Culvert").contains("Culvert"));

        // a long press on the track button renames the track; an empty name is refused
        panel.trackButton.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditTextDialog edit = (EditTextDialog) screen.getFragmentManager().findFragmentByTag("Edit Text");
        AlertDialog shown = (AlertDialog) edit.getDialog();
        edit.nameField.setText("");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shown.isShowing());
        assertEquals(screen.getString(R.string.dialog_name_required), edit.nameField.getError().toString());
        edit.nameField.setText("Haul road");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Haul road", screen.surveyTracker.currentTrack.label);
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedJoinsThePhotos() throws Exception {
        ShadowLocationManager gps = MapPointFragmentTest.gpsOn();
        installCamera();
        ActivityController<SmartDirtActivity> main = MapPointFragmentTest.open("Haul");
        shadowOf(main.get()).clickMenuItem(R.id.menu_tracker);
        shadowOf(Looper.getMainLooper()).idle();
        ((TrackerFragment) main.get().getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG)).cameraButton.performClick();
        ShadowActivity.IntentForResult shot = shadowOf(main.get()).getNextStartedActivityForResult();
        String name = main.get().photoFile.getName();

        // the system recreates the screen while the camera is in front; it opens the project again
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        main.recreate();
        for (int i = 0; i < 10; i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        SmartDirtActivity screen = main.get();
        fix(gps, 45.0, 1000);
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(name, screen.surveyTracker.photos.get(0).file.getName());
    }

    /** Note on the panel, named in its edit dialog: the project's notes.txt as stored then. */
    public static String saveNote(SmartDirtActivity screen, ImageButton note, String name) throws Exception {
        note.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditTextDialog edit = (EditTextDialog) screen.getFragmentManager().findFragmentByTag("Edit Text");
        edit.nameField.setText(name);
        ((AlertDialog) edit.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Files.readString(new File((File) screen.surveyTracker.fileStore.target, "notes.txt").toPath());
    }

    /** A fix of the built-in GPS at the latitude, 100 m up, handled on the main thread. */
    public static void fix(ShadowLocationManager gps, double latitude, long time) {
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(-75.0);
        location.setAltitude(100);
        location.setTime(time);
        gps.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
