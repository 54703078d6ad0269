/*
 * Feeds the built-in GPS's NMEA sentences and location fixes to the main screen with the job
 * "Site" open. It checks the text and sounds the auto-pan view shows for each fix status. It also
 * checks the view's watchdog timeout and the dropping of fixes that jump too far. Each fix sends
 * its GGA sentence first, then a Location with the same time, then idles the main looper so the
 * views update before the asserts run.
 */
package com.dratalia.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import app.elevation.MapPointFragmentTest;
import app.project.ProjectManager;
import app.survey3.SurveyActivity;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.view.AutoPanView;
import viewsupport.WatchdogTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The built-in GPS's fixes on the main screen with a job open: the status and satellites its GGA sentences give
 * show in the auto-pan view, the fix sounds follow the status, and a jump faster than the speed limit is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {
    /**
     * The two sentences differ in their time and in the GGA fix-quality field: 4 (RTK fixed) here,
     * 5 (RTK float) below. The test expects "Fixed" and "Float" for them.
     */
    private static final String FIXED = "$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*49";
    private static final String FLOAT = "$GPGGA,123520,4807.039,N,01131.000,E,5,12,0.9,545.4,M,46.9,M,,*43";
    private ShadowLocationManager gps;
    private SmartDirtActivity screen;

    @Before
    public void openJob() throws Exception {
        gps = MapPointFragmentTest.gpsOn();
        screen = MapPointFragmentTest.open("Site").get();
    }

    @After
    public void tearDown() {
        // Resets the static singletons and the file list flag so each test opens its own job.
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
        LocationManager.instance = null;
    }

    /** A fix at the latitude, after its GGA sentence when one is given. */
    private void fix(String gga, double latitude, long time, Bundle extras) {
        // The sentence goes before the location so the fix is paired with its status. With null,
        // the fix has no GGA status, which the second test shows reads as "Autonomous".
        if (gga != null) {
            gps.simulateNmeaMessage(gga, time);
        }
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        // Longitude stays fixed, so only latitude changes between fixes and distances run along
        // the meridian.
        location.setLongitude(11.5167);
        location.setTime(time);
        location.setExtras(extras);
        gps.simulateLocation(location);
        // Updates posted to the main looper reach the views only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ggaStatusShowsAndSoundsUntilTheGpsFallsSilent() {
        AutoPanView view = screen.autoPan;
        fix(FIXED, 48.1173, 1000, null);
        // The satellite count shown, 12, comes from the sentence's satellite field.
        assertEquals("Fixed", view.primaryText.getText().toString());
        assertEquals("12 satellites", view.secondaryText.getText().toString());
        assertTrue(shadowOf(screen.feedback.sounds.soundPool).wasResourcePlayed(R.raw.gps_fixed));
        assertFalse(shadowOf(screen.feedback.sounds.soundPool).wasResourcePlayed(R.raw.gps_lost));

        fix(FLOAT, 48.1173, 2000, null);
        assertEquals("Float", view.primaryText.getText().toString());
        // Going from fixed to float plays the lost sound.
        assertTrue(shadowOf(screen.feedback.sounds.soundPool).wasResourcePlayed(R.raw.gps_lost));

        // the view's watchdog finds no fix for longer than its timeout
        view.lastUpdateTime -= WatchdogTask.TIMEOUT + 1000;
        new WatchdogTask(0, view).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GPSDataStatus.UNKNOWN, view.dataStatus);
        assertFalse(screen.followMode);
    }

    @Test
    public void withoutGgaAFixIsAutonomousWithTheLocationsSatellites() {
        Bundle extras = new Bundle();
        // Without a GGA sentence, the satellite count shown is read from the location's
        // "satellites" extra.
        extras.putInt("satellites", 7);
        fix(null, 48.1173, 1000, extras);
        assertEquals("Autonomous", screen.autoPan.primaryText.getText().toString());
        assertEquals("7 satellites", screen.autoPan.secondaryText.getText().toString());
    }

    @Test
    public void aJumpFasterThanTheSpeedLimitIsDropped() {
        fix(FIXED, 48.1173, 1000, null);
        // 1.1 km in a second
        fix(FIXED, 48.1273, 2000, null);
        assertEquals(48.1173, LocationManager.GetInstance().lastLocation.getLatitude(), 1e-9);
        // 0.00001 degrees of latitude is about 1.1 m over the two seconds since the fix kept at
        // time 1000, so this fix is accepted.
        fix(FIXED, 48.11731, 3000, null);
        assertEquals(48.11731, LocationManager.GetInstance().lastLocation.getLatitude(), 1e-9);
    }
}
