package com.dratalia.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    @Test
    public void headingFromAccelerometerAndMagnetometerReachesListeners() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetometer);
        Compass.instance = null;
        Compass compass = Compass.GetInstance(context);
        float[] heading = {-1f};
        compass.addCompassListener(value -> heading[0] = value);
        compass.turnOnCompass();

        // Lying flat, with magnetic north to the device's right: the top points west.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.81f}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] {30f, 0f, -40f}).build());
        assertEquals(270.0, heading[0], 0.5);

        compass.turnOffCompass();
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] {0f, 30f, -40f}).build());
        assertEquals(270.0, heading[0], 0.5);
    }
}
