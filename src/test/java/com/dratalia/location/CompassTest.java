/*
 * Checks that the main screen turns the open project to the heading worked out from the
 * accelerometer and magnetometer, and stops turning it once the screen is paused. The test adds
 * both sensors to the shadow sensor manager and opens the job. It then sends readings for a device
 * lying flat, which must give a heading of 270. After pausing the screen it sends a reading that
 * would point the device north, and the heading must stay at 270.
 */
package com.dratalia.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.elevation.MapPointFragmentTest;
import app.project.ProjectManager;
import app.survey3.SurveyActivity;
import com.dratalia.smartdirt.SmartDirtActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The main screen's compass: the heading of the accelerometer and magnetometer turns the open project's view, while the screen runs. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    /**
     * Clears the static state shared between tests (file list flag, project manager, compass) so
     * the next test starts fresh.
     */
    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
        Compass.instance = null;
    }

    @Test
    public void headingFromAccelerometerAndMagnetometerTurnsTheProjectUntilThePause() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both sensors go into the shadow before the screen opens, so they already exist when the
        // screen starts listening.
        ShadowSensorManager shadow = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetometer);
        // Clearing the shared compass here keeps state from an earlier test out of this one.
        Compass.instance = null;
        ActivityController<SmartDirtActivity> main = MapPointFragmentTest.open("Site");
        SmartDirtActivity screen = main.get();

        // Lying flat, with magnetic north to the device's right: the top points west.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.81f}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] {30f, 0f, -40f}).build());
        // The tolerance of 0.5 degrees allows for rounding in the orientation maths.
        assertEquals(270.0, screen.project.heading, 0.5);

        main.pause();
        // This field lies along the device's top, which would give a heading near 0 if anything
        // still listened after the pause.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] {0f, 30f, -40f}).build());
        assertEquals(270.0, screen.project.heading, 0.5);
    }
}
