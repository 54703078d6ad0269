/*
 * Robolectric tests of the GPS setup screen, opened by the main screen with request code 2 while
 * the GPS provider is off. Each test takes that screen's intent, builds the setup from it and
 * drives it through the shadow location service: the provider is switched on, fixes are pushed in,
 * and the error text, device list, chosen device and result code are checked. setUp and tearDown
 * both clear the static LocationManager instance, so each test starts with a new manager bound to
 * the current shadow service.
 */
package app.access;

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
import android.widget.ListView;

import app.survey3.SurveyActivity;

import com.dratalia.location.LocationManager;
import com.dratalia.location.ProviderFactory;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

/** The GPS setup that the main screen opens when its GPS is off: discovery, connect, back. */
@RunWith(RobolectricTestRunner.class)
public class GpsSetupActivityTest {
    private ShadowLocationManager service;

    @Before
    public void setUp() {
        LocationManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted up front, so the location manager may read the GPS provider
        // with no permission request in the way.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // With the GPS provider disabled, the main screen's start opens the setup, and the setup's
        // first connect fails.
        service.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
    }

    @After
    public void tearDown() {
        // This flag is static and would carry into the next test's main screen if it were not
        // reset.
        SurveyActivity.fileListShown = false;
        LocationManager.instance = null;
    }

    /** The setup the main screen's start opened, with the GPS off. */
    private GpsSetupActivity start() {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        ShadowActivity.IntentForResult setup;
        // getNextStartedActivityForResult takes the started activities in order; requests with
        // other codes, such as the licence screen's, are skipped until code 2 comes up. If none
        // has code 2, the call returns null and the loop ends with a NullPointerException.
        do { // past the licence screen the start also opens
            setup = shadowOf(screen).getNextStartedActivityForResult();
        } while (setup.requestCode != 2);
        GpsSetupActivity activity = Robolectric.buildActivity(GpsSetupActivity.class, setup.intent).setup().get();
        // Runs the work the setup posted to the main thread while starting, so the error text and
        // the device list are filled in before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void discoveryListsTheBuiltInReceiverWhichConnectsOnceTheGpsIsOn() {
        GpsSetupActivity activity = start();
        // On start the error joins the device's label and the cause, since setUp left the provider
        // disabled.
        assertEquals("Built-in GPS: Connection to the GPS device failed. GPS is turned off", activity.errorText.getText().toString());
        ListView devices = activity.findViewById(R.id.discovery_devices);
        assertEquals(1, devices.getCount());

        // The provider is enabled before the click, so this time the connect goes through.
        service.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(devices).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager manager = LocationManager.GetInstance();
        assertEquals(ProviderFactory.PROVIDER_BUILTIN, manager.getCurrentDevice().getProviderName());
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1173);
        fix.setLongitude(11.5167);
        // The shadow delivers the fix to the registered listeners; idling the looper runs that
        // delivery, so lastLocation holds the fix when it is read.
        service.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.1173, manager.lastLocation.getLatitude(), 1e-9);

        activity.findViewById(R.id.discovery_next).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void staysWithTheErrorWhenTheGpsIsStillOffAndBackLeavesWithMinus42() {
        GpsSetupActivity activity = start();

        // The provider is still disabled, so this connect fails and the screen stays open.
        activity.connectButton.performClick();

        assertFalse(activity.isFinishing());
        // After a failed connect the error is the cause alone, without the device label shown on
        // start.
        assertEquals("GPS is turned off", activity.errorText.getText().toString());
        activity.onBackPressed();
        // Back sets -42 as the result code, not RESULT_CANCELED (0).
        assertEquals(-42, shadowOf(activity).getResultCode());
    }
}
