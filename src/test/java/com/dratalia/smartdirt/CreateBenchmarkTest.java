package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import app.alignment.SurveyAlignmentController;
import app.archive.ProjectArchive;
import app.geometry.Benchmark;

import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Create benchmark from the design-point panel: once the project's alignment is computed, fifteen FIXED
 * shots of the built-in GPS are averaged, placed by it into the fields, and saved as a named benchmark, which the
 * panel's Save writes to the job file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class CreateBenchmarkTest {

    @Test
    public void fifteenFixedShotsAverageIntoTheNamedBenchmark() throws Exception {
        // the site opened on the main screen: no shots before the alignment screen's method computes the alignment
        AlignedSite site = new AlignedSite();
        assertEquals(View.GONE, openForm(site).shotButton.getVisibility());
        site.align(1);
        CreateBenchmarkActivity form = openForm(site);

        site.fixedShot(401);
        assertTrue(form.shotButton.isEnabled());
        form.shotButton.performClick();
        // a FLOAT fix while collecting is not counted
        site.gps.simulateNmeaMessage(FLOAT, ++site.time);
        Location floating = new Location(android.location.LocationManager.GPS_PROVIDER);
        floating.setLatitude(AlignedSite.LATITUDE);
        floating.setLongitude(AlignedSite.LONGITUDE);
        floating.setAltitude(600);
        floating.setTime(site.time);
        site.gps.simulateLocation(floating);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i <= CreateBenchmarkActivity.SHOT_COUNT; i++) {
            site.fixedShot(i % 2 == 0 ? 403 : 401);
        }
        assertFalse(form.shotProgress.isShowing());
        // a shot at 400 m there reads 100 in the site's alignment
        assertEquals((8 * 401 + 7 * 403) / 15.0 - 300, Double.parseDouble(form.elevationEdit.getText().toString()), 1e-6);
        form.nameEdit.setText("BM3");
        form.saveButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        java.util.List benchmarks = site.screen.project.benchmarks;
        Benchmark benchmark = (Benchmark) benchmarks.get(benchmarks.size() - 1);
        assertEquals("BM3", benchmark.label);
        // at BM1's place
        assertEquals(1000.0, benchmark.position.x, 1e-6);
        assertEquals(2000.0, benchmark.position.y, 1e-6);
        assertEquals(form.elevation, benchmark.position.z, 1e-9);
        assertTrue(benchmark.hasCoordinate);

        // the panel's Save, enabled by the new benchmark, writes the job file with it
        site.fixedShot(401);
        assertTrue(site.screen.optionsMenu.findItem(R.id.Favorites_Item).isEnabled());
        shadowOf(site.screen).clickMenuItem(R.id.Favorites_Item);
        site.settle();
        ProjectArchive saved = new ProjectArchive(site.file);
        SurveyAlignmentController read = new SurveyAlignmentController();
        saved.readBenchmarks(saved.zip.getEntry(ProjectArchive.BENCHMARKS), read);
        assertEquals("BM3", ((Benchmark) read.benchmarks.get(2)).label);
    }

    /** The benchmark form that the design-point panel's Benchmark item opens. */
    private static CreateBenchmarkActivity openForm(AlignedSite site) {
        shadowOf(site.screen).clickMenuItem(R.id.Tracker_Alignment_Point);
        ShadowActivity.IntentForResult request = shadowOf(site.screen).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        return Robolectric.buildActivity(CreateBenchmarkActivity.class, request.intent).setup().get();
    }

    /**
     * From the alignment screen's menu the shots are off: the benchmark is typed in, and save waits
     * until easting, northing and elevation all hold numbers again after one is emptied, and a name
     * is given. Added to a job of one benchmark, it is the second that Alignment method aligns on.
     */
    @Test
    public void typedBenchmarkSavesOnlyWithAllThreeValues() throws Exception {
        AlignedSite site = new AlignedSite(1);
        SmartDirtAlignmentActivity alignment = site.openAlignment();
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
        form.nameEdit.setText(" ");
        form.saveButton.performClick();
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.dialog_name_required), form.nameEdit.getError().toString());
        form.nameEdit.setText("BM3");
        form.saveButton.performClick();

        java.util.List benchmarks = site.screen.project.benchmarks;
        Benchmark benchmark = (Benchmark) benchmarks.get(benchmarks.size() - 1);
        assertEquals("BM3", benchmark.label);
        assertEquals(2000.75, benchmark.position.y, 1e-9);
        assertFalse(benchmark.hasCoordinate);
        // with two benchmarks a FIXED fix offers the first method instead of skipping
        alignment = site.openAlignment();
        site.fixedShot(400);
        assertFalse(alignment.isFinishing());
        assertTrue(alignment.firstMethodButton.isEnabled());
    }

    /** An easting edited into text that is no number, such as one with a decimal comma, holds save back. */
    @Test
    public void unparsableEastingHoldsSaveBack() throws Exception {
        SmartDirtAlignmentActivity alignment = new AlignedSite(1).openAlignment();
        shadowOf(alignment).clickMenuItem(R.id.benchmark);
        CreateBenchmarkActivity form = Robolectric.buildActivity(CreateBenchmarkActivity.class,
                shadowOf(alignment).getNextStartedActivityForResult().intent).setup().get();
        form.eastingEdit.setText("1000.5");
        form.northingEdit.setText("2000");
        form.elevationEdit.setText("98.25");
        assertTrue(form.saveButton.isEnabled());
        form.eastingEdit.setText("1000,75");
        assertFalse(form.saveButton.isEnabled());
    }

    private static final String FLOAT = "$GPGGA,123519,4807.038,N,01131.000,E,5,12,0.9,545.4,M,46.9,M,,*48";
}
