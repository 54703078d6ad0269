package com.dratalia.smartdirt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import app.alignment.SurveyAlignmentController;
import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.DeferredJob;
import app.geometry.ElevationData;
import app.geometry.Grid;
import app.geometry.Point3;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.survey3.OpenProjectTest;

import com.dratalia.location.LocationManager;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A site for the alignment and elevation screens: a job file with a design "Finish" flat at 100.7 over the ground
 * "Existing" rising 0.008 a metre east (100 at BM1), benchmarks BM1 (1000, 2000, 100), placed by GPS, and BM2 100 m
 * east, and the GPS alignment measured on them (base and BM1 at the same place, 400 m up, so a shot there reads 100).
 * The main screen opens the file from its file list with the built-in GPS connected; the alignment screen's Open
 * loads its benchmarks and measurements.
 */
public final class AlignedSite {
    static final double LATITUDE = 48.1173;
    static final double LONGITUDE = 11.5167;
    static final String FIXED = "$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*49";

    final File file;
    final ShadowLocationManager gps;
    final PausedExecutorService loads = new PausedExecutorService();
    public final SmartDirtActivity screen;
    SmartDirtAlignmentActivity alignment;
    ShadowActivity.IntentForResult alignmentRequest;
    long time;

    public AlignedSite() throws IOException {
        this(2);
    }

    /** The site with its first benchmarks only (1: BM1), or the main screen with no job open (0). */
    AlignedSite(int benchmarks) throws IOException {
        LocationManager.instance = null;
        ProjectManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        file = write(benchmarks);
        ShadowPausedAsyncTask.overrideExecutor(loads);
        screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        if (benchmarks == 0) {
            return;
        }
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        while (list.requestCode != 0) {
            list = shadowOf(screen).getNextStartedActivityForResult();
        }
        shadowOf(screen).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("Choice", file.getPath()));
        settle();
    }

    /** Runs the loads and what they post until all is done. */
    void settle() {
        for (int i = 0; i < 10; i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the alignment screen from the main menu. */
    SmartDirtAlignmentActivity openAlignment() {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // what the start opened (file list, licence screen)
        }
        shadowOf(screen).clickMenuItem(R.id.menu_align);
        alignmentRequest = shadowOf(screen).getNextStartedActivityForResult();
        alignment = Robolectric.buildActivity(SmartDirtAlignmentActivity.class, alignmentRequest.intent).setup().get();
        return alignment;
    }

    /** Opens the site file from the alignment screen: its Open button, then the file list's choice. */
    void loadFromAlignment() {
        alignment.findViewById(R.id.open_button).performClick();
        ShadowActivity.IntentForResult list = shadowOf(alignment).getNextStartedActivityForResult();
        shadowOf(alignment).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("Choice", file.getPath()));
        settle();
    }

    /** Aligns the site with the alignment screen's method (0 or 1) on a FIXED fix, from the main menu. */
    public void align(int method) {
        openAlignment();
        fixedShot(400);
        (method == 0 ? alignment.firstMethodButton : alignment.secondMethodButton).performClick();
        returnAlignment();
    }

    /** Hands the alignment screen's answer back to the main screen. */
    void returnAlignment() {
        shadowOf(screen).receiveResult(alignmentRequest.intent, shadowOf(alignment).getResultCode(), shadowOf(alignment).getResultIntent());
    }

    /** One RTK FIXED fix at BM1's place, at the altitude. */
    public void fixedShot(double altitude) {
        gps.simulateNmeaMessage(FIXED, ++time);
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setAltitude(altitude);
        location.setTime(time);
        gps.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File write(int benchmarks) throws IOException {
        SurveyAlignmentController site = new SurveyAlignmentController();
        Benchmark placed = benchmark("BM1", 1000);
        placed.hasCoordinate = true;
        placed.coordinate = Coordinate3.fromLatLonAlt(LATITUDE, LONGITUDE, 400);
        site.benchmarks.add(placed);
        if (benchmarks > 1) {
            site.benchmarks.add(benchmark("BM2", 1100));
        }
        ElevationData measured = site.getElevationData();
        measure(measured.originJob, 0);
        measure(measured.startJob, 0);
        measure(measured.endJob, 100);
        measured.verticalOffset = 100;
        site.currentGrid = new Grid(true, new String[] {"Pad"});
        site.currentGrid.addLayer(OpenProjectTest.surface("Finish", 2, 900, 1900, 300, 100.7, 0));
        site.currentGrid.addLayer(OpenProjectTest.surface("Existing", 1, 900, 1900, 300, 92, 0.008));
        File file = new File(DocumentUris.getLocalCacheDir(), "Site.adf");
        C1_2 writer = new C1_2(file);
        writer.w(site);
        writer.c();
        return file;
    }

    private static Benchmark benchmark(String label, double easting) {
        Benchmark benchmark = new Benchmark();
        benchmark.label = label;
        benchmark.position = new Point3(easting, 2000, 100);
        return benchmark;
    }

    /** A levelled, valid GPS measurement east of BM1's place at 400 m. */
    private static void measure(DeferredJob job, double east) {
        double longitude = LONGITUDE + Math.toDegrees(east / (ElevationData.EARTH_RADIUS * Math.cos(Math.toRadians(LATITUDE))));
        Coordinate3 position = Coordinate3.fromLatLonAlt(LATITUDE, longitude, 400);
        job.position.x = position.x;
        job.position.y = position.y;
        job.position.z = position.z;
        job.hasData = job.hasLevel = job.isValid = true;
    }
}
