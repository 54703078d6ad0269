package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;

import app.access.GpsSetupActivity;
import app.elevation.MapPointFragment;
import app.geometry.Grid;
import app.project.ProjectManager;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;
import com.dratalia.location.core.BuiltInGPSDevice;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

/** The main screen connects the built-in GPS at its start and its fixes reach the open project; GPS setup on failure. */
@RunWith(RobolectricTestRunner.class)
public class GpsFixTest {

    private ShadowLocationManager gps;

    @Before
    public void setUp() {
        LocationManager.instance = null;
        ProjectManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        LocationManager.instance = null;
    }

    @Test
    public void builtInFixesReachTheOpenProject() throws Exception {
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        File sent = new File(File.createTempFile("mail", "").getPath() + ".d", "Pad.adf");
        sent.getParentFile().mkdirs();
        C1_2 writer = new C1_2(sent);
        writer.g(new Grid(true, new String[] {"Pad"}));
        writer.c();
        SmartDirtActivity screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent)));
        assertEquals(new BuiltInGPSDevice(), LocationManager.GetInstance().getCurrentDevice());

        fix("$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*49", 48.1173, 11.5167, 1000);
        assertNotNull(screen.project.getCurrentPosition());
        assertEquals(GPSDataStatus.FIXED, screen.project.gpsStatus);
        // the first fix of the uncalibrated project reconnected its GPS: the same device, still sending
        assertEquals(new BuiltInGPSDevice(), LocationManager.GetInstance().getCurrentDevice());

        fix("$GPGGA,123520,4807.039,N,01131.000,E,5,12,0.9,545.4,M,46.9,M,,*43", 48.11732, 11.5167, 2000);
        assertEquals(GPSDataStatus.FLOAT, screen.project.gpsStatus);
    }

    /** A fix over the open job's surfaces shows on the design-point panel: its elevation, the design's, and the cut/fill there. */
    @Test
    public void fixesShowOnThePanelsInfoViews() throws Exception {
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        SmartDirtActivity screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.cutFillJob("Job 7.adf"))));
        MapPointFragment panel = (MapPointFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);

        // about 10 m north and east of the job's origin, 0.5 m up
        fix("$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*49", 0.00009, 0.00009, 1000);
        assertEquals("0.500 m", panel.rtkShotInfoView.fixView.getText().toString());
        assertEquals("0.800 m", panel.rtkShotInfoView.heightView.getText().toString());
        // the design (0.8 m) lies below the ground there (0.1 m a metre east, about 1.0 m): a cut
        assertEquals("Cut 0.201 m", panel.cutFillView.valueView.getText().toString());
    }

    /** With the GPS turned off, the start opens the GPS setup (request 2) with the device and the reason. */
    @Test
    public void startingWithTheGpsOffOpensGpsSetup() {
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();

        ShadowActivity.IntentForResult setup;
        do { // past the licence screen the start also opens
            setup = shadowOf(screen).getNextStartedActivityForResult();
        } while (setup.requestCode != 2);
        assertEquals(GpsSetupActivity.class.getName(), setup.intent.getComponent().getClassName());
        assertEquals("Built-in GPS", setup.intent.getStringExtra("*param*error-device-name"));
        assertEquals("Connection to the GPS device failed. GPS is turned off", setup.intent.getStringExtra("*param*error-message"));
    }

    private void fix(String gga, double latitude, double longitude, long time) {
        gps.simulateNmeaMessage(gga, time);
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(0.5);
        location.setTime(time);
        gps.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
