package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import app.geometry.Grid;
import app.geometry.Layer;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.survey3.MapInteractionTest;
import app.survey3.SurveyActivity;
import app.tracker.MeasurementTrackerTest;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.CreateBenchmarkActivity;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.google.android.gms.internal.measurement.C1_2;

import dialogs.ValueState;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Design-point mode: the project loads under the app's own text; with it open, the panel's items show in the main screen's menu
 * beside the screen's own; Details swaps the info views, Benchmark opens the benchmark screen, the
 * declination entry stores the value typed in, and the screen pauses and resumes; Point, Device status, Undo and Note.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPointFragmentTest {

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
        LocationManager.instance = null;
    }

    @Test
    public void panelMenuItemsShowBesideTheScreensAndWork() throws Exception {
        ActivityController<SmartDirtActivity> main = open("Pad 3");
        SmartDirtActivity screen = main.get();
        // the load dialog showed the app's text, last its notice of the loaded project
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof ProgressDialog
                && screen.getString(R.string.project_loaded).equals(shadowOf((ProgressDialog) shown).getMessage().toString())));
        ShadowActivity shadow = shadowOf(screen);
        Menu menu = screen.optionsMenu;
        assertNotNull(menu.findItem(R.id.zoom1_select));
        assertTrue(menu.findItem(R.id.Tracker_Point).isVisible());
        assertFalse(menu.findItem(R.id.Tracker_Details).isVisible());
        MapPointFragment panel = (MapPointFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);

        shadow.clickMenuItem(R.id.Tracker_Details);
        assertEquals(View.VISIBLE, panel.pointInfoView.getVisibility());
        assertEquals(View.GONE, panel.currentLocInfoView.getVisibility());

        shadow.clickMenuItem(R.id.Tracker_Alignment_Point);
        ShadowActivity.IntentForResult benchmark = shadow.getNextStartedActivityForResult();
        assertEquals(7, benchmark.requestCode);
        assertEquals(CreateBenchmarkActivity.class.getName(), benchmark.intent.getComponent().getClassName());

        assertTrue(menu.findItem(R.id.Tracker_deldem).isVisible());
        shadow.clickMenuItem(R.id.Tracker_deldem);
        shadowOf(Looper.getMainLooper()).idle();
        ValueState entry = (ValueState) screen.getFragmentManager().findFragmentByTag("FloatEntry Dialog");
        entry.valueField.setText("0.25");
        ((AlertDialog) entry.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.25, screen.controller.elevationOffset, 1e-9);
        assertTrue(screen.controller.applyElevationOffset);
        // opened again, the entry shows the stored offset
        shadow.clickMenuItem(R.id.Tracker_deldem);
        shadowOf(Looper.getMainLooper()).idle();
        entry = (ValueState) screen.getFragmentManager().findFragmentByTag("FloatEntry Dialog");
        assertEquals("0.25", entry.valueField.getText().toString());

        main.pause().stop().start().resume();
        assertTrue(panel.isResumed());
    }

    /**
     * Point swaps the info views back; Device status names the connected GPS in the title; Undo marks the survey for
     * redrawing. A pick on the map and a fix enable Note, whose note is stored with the project's notes.
     */
    @Test
    public void pointDeviceStatusAndUndoItemsWork() throws Exception {
        ShadowLocationManager gps = gpsOn();
        SmartDirtActivity screen = open("Pad 4").get();
        ShadowActivity shadow = shadowOf(screen);
        MapPointFragment panel = (MapPointFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);
        shadow.clickMenuItem(R.id.Tracker_Details);
        shadow.clickMenuItem(R.id.Tracker_Point);
        assertEquals(View.GONE, panel.pointInfoView.getVisibility());
        assertEquals(View.VISIBLE, panel.currentLocInfoView.getVisibility());

        shadow.clickMenuItem(R.id.Tracker_DeviceStatus);
        assertEquals(screen.baseTitle + " - Built-in GPS", screen.getTitle().toString());

        Layer survey = screen.getSurveyTracker().currentSurvey;
        assertFalse(survey.dirty);
        shadow.clickMenuItem(R.id.Tracker_Undo);
        assertTrue(survey.dirty);

        MapInteractionTest.tap(screen, 40, 60);
        assertFalse(panel.noteButton.isEnabled());
        MeasurementTrackerTest.fix(gps, 45.0, 1000);
        assertTrue(panel.noteButton.isEnabled());
        assertTrue(MeasurementTrackerTest.saveNote(screen, panel.noteButton, "Culvert").contains("Culvert"));
    }

    /** The built-in GPS, allowed and turned on. */
    public static ShadowLocationManager gpsOn() {
        LocationManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        return gps;
    }

    /** The main screen with the job file, as another app sends it, opened and its loads run. */
    public static ActivityController<SmartDirtActivity> open(String name) throws Exception {
        ProjectManager.instance = null;
        File sent = new File(DocumentUris.getLocalCacheDir(), name + ".adf");
        C1_2 writer = new C1_2(sent);
        writer.g(new Grid(true, new String[] {name}));
        writer.c();
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        ActivityController<SmartDirtActivity> main = Robolectric.buildActivity(SmartDirtActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent))).setup();
        for (int i = 0; i < 10; i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (shadowOf(main.get()).getNextStartedActivityForResult() != null) {
            // what the start opened (the licence screen)
        }
        return main;
    }
}
