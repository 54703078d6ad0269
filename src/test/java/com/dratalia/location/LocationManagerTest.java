package com.dratalia.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.panels.AutoPanListener;
import app.ui.BaseActivity;
import app.util.TrackingController;

import com.dratalia.location.core.BuiltInGPSDevice;
import com.dratalia.smartdirt.R;
import com.dratalia.view.AutoPanView;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import viewsupport.WatchdogTask;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {
    private Application app;
    private ShadowLocationManager service;

    @Before
    public void setUp() {
        LocationManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        service.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    private static Location fix(long time) {
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(48.1173);
        location.setLongitude(11.5167);
        location.setTime(time);
        return location;
    }

    /**
     * The view's watchdog timer runs at once on its own thread and, seeing no fix yet, may post "no data"; wait
     * for that first run (a later task on the same timer) and handle its post, so it cannot land after a fix.
     */
    private static void awaitFirstWatchdogRun(AutoPanView view) throws InterruptedException {
        CountDownLatch firstRunDone = new CountDownLatch(1);
        view.watchdogTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                firstRunDone.countDown();
            }
        }, 0);
        assertTrue(firstRunDone.await(10, TimeUnit.SECONDS));
        view.watchdogTimer.cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void builtInFixReachesAutoPanViewWithGgaStatusAndSatellitesUntilTheGpsFallsSilent() throws Exception {
        LocationManager manager = LocationManager.GetInstance(app);
        AutoPanView view = new AutoPanView(app, null);
        awaitFirstWatchdogRun(view);
        manager.setProvider(new BuiltInGPSDevice());
        manager.requestLocationUpdates(0, 0, view);

        service.simulateNmeaMessage("$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*4C", 1000);
        service.simulateLocation(fix(1000));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GPSProviderStatus.RUNNING, manager.getProviderStatus());
        assertEquals(GPSDataStatus.FIXED, view.dataStatus);
        assertEquals("Fixed", view.primaryText.getText().toString());
        assertEquals("12 satellites", view.secondaryText.getText().toString());

        boolean[] panning = {true};
        view.listeners.add((AutoPanListener) enabled -> panning[0] = enabled);
        view.lastUpdateTime -= WatchdogTask.TIMEOUT + 1000;
        new WatchdogTask(0, view).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panning[0]);
        assertEquals(GPSDataStatus.UNKNOWN, view.dataStatus);
    }

    @Test
    public void withoutGgaAFixIsAutonomousWithTheLocationSatellites() throws Exception {
        LocationManager manager = LocationManager.GetInstance(app);
        Location[] received = new Location[1];
        manager.setProvider(new BuiltInGPSDevice());
        manager.requestLocationUpdates(0, 0, location -> received[0] = location);

        Location location = fix(2000);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("satellites", 7);
        location.setExtras(extras);
        service.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GPSDataStatus.AUTONOMOUS, GPSDataStatus.valueOfName(received[0].getExtras().getString("FixType")));
        assertEquals("7 satellites", received[0].getExtras().getString("Satellites"));
    }

    @Test
    public void resumingWithGpsOffOrNoDeviceThrowsLocationException() throws Exception {
        LocationManager manager = LocationManager.GetInstance(app);
        assertThrows(LocationException.class, manager::resumeProvider);

        manager.setProvider(new BuiltInGPSDevice());
        manager.saveProperties();
        manager.closeProvider();
        service.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);

        assertThrows(LocationException.class, manager::resumeProvider);
        assertEquals(new BuiltInGPSDevice(), manager.getCurrentDevice());
        assertEquals(GPSProviderStatus.DISABLED, manager.getProviderStatus());
    }

    @Test
    public void trackingControllerSoundsWhenTheFixBecomesFixedAndWhenItIsLost() throws Exception {
        LocationManager manager = LocationManager.GetInstance(app);
        TrackingController feedback = new TrackingController(Robolectric.buildActivity(BaseActivity.class).create().get());
        manager.setProvider(new BuiltInGPSDevice());
        manager.requestLocationUpdates(0, 0, feedback);

        service.simulateNmeaMessage("$GNGGA,123520,4807.038,N,01131.000,E,4,15,0.8,545.4,M,46.9,M,,*58", 1000);
        service.simulateLocation(fix(1000));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(feedback.sounds.soundPool).wasResourcePlayed(R.raw.gps_fixed));
        assertFalse(shadowOf(feedback.sounds.soundPool).wasResourcePlayed(R.raw.gps_lost));

        service.simulateNmeaMessage("$GNGGA,123521,4807.038,N,01131.000,E,5,15,0.8,545.4,M,46.9,M,,*59", 2000);
        service.simulateLocation(fix(2000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GPSDataStatus.FLOAT, feedback.currentStatus);
        assertTrue(shadowOf(feedback.sounds.soundPool).wasResourcePlayed(R.raw.gps_lost));
    }

    @Test
    public void speedFilterDropsAFixThatJumpsFasterThanTheLimit() throws Exception {
        LocationManager manager = LocationManager.GetInstance(app);
        java.util.ArrayList<Location> received = new java.util.ArrayList<>();
        manager.setProvider(new BuiltInGPSDevice());
        manager.requestLocationUpdates(0, 0, received::add);
        manager.setLocationFilter(SpeedFilter.NewKPHFilter(new app.geometry.ElevationData(), 160.0));

        service.simulateLocation(fix(1000));
        Location jump = fix(2000);
        jump.setLatitude(48.1273);
        service.simulateLocation(jump);
        Location walk = fix(3000);
        walk.setLatitude(48.11731);
        service.simulateLocation(walk);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals(48.11731, received.get(1).getLatitude(), 1e-9);
    }
}
