package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.access.GpsSetupActivity;
import app.geometry.Point3;
import app.project.ProjectManager;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;
import com.dratalia.location.core.BuiltInGPSDevice;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J7: fixes of the built-in GPS reach the project open on the main screen, with the GGA fix type; GPS setup on failure. */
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

    @Test
    public void builtInFixReachesTheOpenProjectAndTheDeviceStays() {
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        screen.connectGps(new BuiltInGPSDevice()); // as the tracker panel does when no device runs
        // a new project, as the file list answers with a file name that does not exist yet
        screen.openProjectFile(new File(screen.getFilesDir(), "New.adf").getPath());
        loads.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        fix("$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*49", 48.1173, 1000);
        Point3 first = screen.project.getCurrentPosition();
        assertNotNull(first);
        assertEquals(GPSDataStatus.FIXED, screen.project.fixStatus);
        // the first fix of the uncalibrated project reconnected its GPS: the same device, still sending
        assertEquals(new BuiltInGPSDevice(), LocationManager.GetInstance().getCurrentDevice());
        fix("$GPGGA,123520,4807.039,N,01131.000,E,5,12,0.9,545.4,M,46.9,M,,*43", 48.11732, 2000);
        assertEquals(GPSDataStatus.FLOAT, screen.project.fixStatus);
        assertNotEquals(first.y, screen.project.getCurrentPosition().y, 1e-3);
    }

    /** With the GPS turned off, connecting opens the GPS setup (request 2) with the device and the reason. */
    @Test
    public void connectingWithTheGpsOffOpensGpsSetup() {
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // what the start opened (the licence screen)
        }
        screen.connectGps(new BuiltInGPSDevice());

        ShadowActivity.IntentForResult setup = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2, setup.requestCode);
        assertEquals(GpsSetupActivity.class.getName(), setup.intent.getComponent().getClassName());
        assertEquals("Built-in GPS", setup.intent.getStringExtra("*param*error-device-name"));
        assertEquals("Connection to the GPS device failed. GPS is turned off", setup.intent.getStringExtra("*param*error-message"));
    }

    private void fix(String gga, double latitude, long time) {
        gps.simulateNmeaMessage(gga, time);
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(11.5167);
        location.setTime(time);
        gps.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
