package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import app.alignment.SurveyAlignmentController;
import app.design.SmartSuiteApp;
import app.elevation.MapPointFragment;
import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.project.ProjectRecord;
import app.scene.Project;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import java.io.File;

import layers.LayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Create benchmark (J13) from the design-point panel: fifteen FIXED shots of the built-in GPS are
 * averaged, placed by the project's alignment into the fields, and saved as a named benchmark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class CreateBenchmarkTest {

    @Test
    public void fifteenFixedShotsAverageIntoTheNamedBenchmark() {
        LocationManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);

        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        // the project as the screen makes it for an opened file, aligned on a base point
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.drawContext = project.viewState;
        project.layerManager = new LayerManager(screen, new Project(), false, project);
        project.alignment = new ElevationData();
        project.alignment.setBasePoint(Coordinate3.fromLatLonAlt(48.1173, 11.5167, 500));
        project.record = new ProjectRecord();
        project.record.name = "Site";
        project.projectFile = new File(screen.getFilesDir(), "Site.adf");
        MapPointFragment panel = (MapPointFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);
        panel.showSurvey(project);
        screen.setProject(project);
        shadowOf(screen).clickMenuItem(R.id.Tracker_Alignment_Point);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        CreateBenchmarkActivity form = Robolectric.buildActivity(CreateBenchmarkActivity.class, request.intent).setup().get();

        shot(gps, 0, 501, FIXED);
        assertTrue(form.shotButton.isEnabled());
        form.shotButton.performClick();
        // a FLOAT fix while collecting is not counted
        shot(gps, 1, 600, FLOAT);
        for (int i = 1; i <= CreateBenchmarkActivity.SHOT_COUNT; i++) {
            shot(gps, i + 1, i % 2 == 0 ? 503 : 501, FIXED);
        }
        assertFalse(form.shotProgress.isShowing());
        assertEquals((8 * 501 + 7 * 503) / 15.0 - 500, Double.parseDouble(form.elevationEdit.getText().toString()), 1e-6);
        form.nameEdit.setText("BM1");
        form.saveButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Benchmark benchmark = (Benchmark) project.benchmarks.get(0);
        assertEquals("BM1", benchmark.label);
        assertEquals(0.0, benchmark.position.x, 1e-6);
        assertEquals(form.elevation, benchmark.position.z, 1e-9);
        assertTrue(benchmark.hasCoordinate);
    }

    /**
     * From the alignment screen's menu the shots are off: the benchmark is typed in, and save waits
     * until easting, northing and elevation all hold numbers again after one is emptied.
     */
    @Test
    public void typedBenchmarkSavesOnlyWithAllThreeValues() {
        SurveyAlignmentController project = new SurveyAlignmentController();
        // the main screen hands its project on before it opens the alignment screen
        ((SmartSuiteApp) RuntimeEnvironment.getApplication()).setActiveProject(project);
        SmartDirtAlignmentActivity alignment = Robolectric.buildActivity(SmartDirtAlignmentActivity.class).setup().get();
        shadowOf(alignment).clickMenuItem(R.id.benchmark);
        ShadowActivity.IntentForResult request = shadowOf(alignment).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        CreateBenchmarkActivity form = Robolectric.buildActivity(CreateBenchmarkActivity.class, request.intent).setup().get();
        assertEquals(View.GONE, form.shotButton.getVisibility());

        form.eastingEdit.setText("1000.5");
        form.northingEdit.setText("2000");
        assertFalse(form.saveButton.isEnabled());
        form.elevationEdit.setText("98.25");
        assertTrue(form.saveButton.isEnabled());
        form.northingEdit.setText("");
        assertFalse(form.saveButton.isEnabled());
        form.northingEdit.setText("2000.75");
        form.nameEdit.setText("BM2");
        form.saveButton.performClick();

        Benchmark benchmark = (Benchmark) project.benchmarks.get(0);
        assertEquals("BM2", benchmark.label);
        assertEquals(2000.75, benchmark.position.y, 1e-9);
        assertFalse(benchmark.hasCoordinate);
    }

    private static final String FIXED = "$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*49";
    private static final String FLOAT = "$GPGGA,123519,4807.038,N,01131.000,E,5,12,0.9,545.4,M,46.9,M,,*48";

    /** One fix at the base point's place: its GGA sentence (RTK FIXED or FLOAT), then the location. */
    private static void shot(ShadowLocationManager gps, long time, double altitude, String gga) {
        gps.simulateNmeaMessage(gga, time);
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(48.1173);
        location.setLongitude(11.5167);
        location.setAltitude(altitude);
        location.setTime(time);
        gps.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
