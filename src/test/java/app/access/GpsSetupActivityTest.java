package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.dratalia.location.LocationManager;
import com.dratalia.location.ProviderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GpsSetupActivityTest {
    private ShadowLocationManager service;

    @Before
    public void setUp() {
        LocationManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private GpsSetupActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GpsSetupActivity.class);
        intent.putExtra("*param*internal-gps-only", 1);
        intent.putExtra("*param*error-device-name", "Rover");
        intent.putExtra("*param*error-message", "No fix");
        return Robolectric.buildActivity(GpsSetupActivity.class, intent).setup().get();
    }

    @Test
    public void connectsTheBuiltInReceiverAndReturnsOkWhenItsFixesArrive() {
        service.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        GpsSetupActivity activity = start();
        assertEquals("Rover: No fix", activity.errorText.getText().toString());

        activity.connectButton.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationManager manager = LocationManager.GetInstance();
        assertEquals(ProviderFactory.PROVIDER_BUILTIN, manager.getCurrentDevice().getProviderName());
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1173);
        fix.setLongitude(11.5167);
        service.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.1173, manager.lastLocation.getLatitude(), 1e-9);
    }

    @Test
    public void staysWithTheErrorWhenTheGpsIsOffAndBackLeavesWithMinus42() {
        service.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        GpsSetupActivity activity = start();

        activity.connectButton.performClick();

        assertFalse(activity.isFinishing());
        assertEquals("GPS is turned off", activity.errorText.getText().toString());
        activity.onBackPressed();
        assertEquals(-42, shadowOf(activity).getResultCode());
    }
}
