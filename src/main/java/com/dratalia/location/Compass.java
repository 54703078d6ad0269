/*
 * Turns the latest accelerometer and magnetometer readings into a heading and pushes it to
 * registered listeners. turnOnCompass registers this object for both sensors, and each sensor
 * event stores its reading. Once both kinds have arrived, the rotation matrix gives an azimuth;
 * the display rotation is added, and so is the declination after setTrueNorthEnabled, before the
 * result is wrapped into 0 to 360. turnOffCompass unregisters and forgets both readings, so no
 * heading is computed until each sensor reports again. The listener list is guarded by the
 * instance lock and copied before each notification.
 */
package com.dratalia.location;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;

import app.geometry.Coordinate3;

import java.util.ArrayList;

/**
 * Heading of the device from Android's accelerometer and magnetic field sensors, in degrees
 * clockwise from magnetic north, or from true north once a position has been given.
 */
public final class Compass implements SensorEventListener {
    /** Told each new heading, in degrees. */
    public interface CompassListener {
        void onCompassChanged(float value);
    }

    /**
     * One shared instance, made lazily by GetInstance.
     */
    public static Compass instance;

    public final SensorManager sensorManager;
    public final ArrayList<CompassListener> listeners = new ArrayList<>();
    /**
     * Last reading of each sensor, overwritten by each event of its type and combined with the
     * other sensor's latest reading.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    /**
     * A heading is computed only once both flags are true.
     */
    public boolean hasGravity;
    public boolean hasGeomagnetic;
    public boolean trueNorth;
    /**
     * Degrees from GeomagneticField, added to the heading only while trueNorth is set.
     */
    public float declination;
    /** Rotation of the display from its natural orientation, in degrees. */
    public int displayRotation;
    /**
     * Last heading after wrapping, from 0 inclusive to 360 exclusive.
     */
    public double valueDegrees;

    private Compass(Context context) {
        // The application context keeps the long-lived instance from holding on to the caller's
        // context.
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * The lock makes concurrent first calls create a single instance; the context given to any
     * later call is ignored.
     */
    public static synchronized Compass GetInstance(Context context) {
        if (instance == null) {
            instance = new Compass(context);
        }
        return instance;
    }

    public void turnOnCompass() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // When either sensor is missing, nothing is registered and no heading is ever delivered,
        // with no error.
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void turnOffCompass() {
        sensorManager.unregisterListener(this);
        // Clearing the flags stops a reading from before the stop from being paired with one after
        // a restart.
        hasGravity = false;
        hasGeomagnetic = false;
    }

    public synchronized void addCompassListener(CompassListener listener) {
        // A listener added twice is still told only once per heading.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeCompassListener(CompassListener listener) {
        listeners.remove(listener);
    }

    public boolean isTrueNorth() {
        return trueNorth;
    }

    /**
     * Turns headings to true north with today's magnetic declination at the position (latitude x
     * and longitude y in radians, altitude z in metres).
     */
    public void setTrueNorthEnabled(Coordinate3 position) {
        // The position is in radians but GeomagneticField takes degrees; the declination is
        // computed for the current time and stays fixed until this is called again.
        GeomagneticField field = new GeomagneticField((float) Math.toDegrees(position.x),
                (float) Math.toDegrees(position.y), (float) position.z, System.currentTimeMillis());
        declination = field.getDeclination();
        trueNorth = true;
    }

    public double getValueDegrees() {
        return valueDegrees;
    }

    public void setDisplayOrientationCorrection(Display display) {
        // getRotation gives 0 to 3 quarter turns, so 1 becomes 90 degrees.
        displayRotation = display.getRotation() * 90;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the three axis values are copied, because the event's array is not kept by this
            // class.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings give no usable orientation, for
        // example in free fall; the event is then dropped.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // For example, an azimuth of -10 degrees, a rotation of 90 and a declination of 5 give 85.
        double heading = Math.toDegrees(orientation[0]) + displayRotation + (trueNorth ? declination : 0f);
        // Java's remainder keeps the sign, so -30 stays -30, then becomes 330, then stays 330; 400
        // becomes 40.
        valueDegrees = ((heading % 360.0) + 360.0) % 360.0;
        ArrayList<CompassListener> current;
        synchronized (this) {
            // Copying under the lock lets listeners add or remove themselves during notification,
            // and the callbacks run without holding the lock.
            current = new ArrayList<>(listeners);
        }
        for (CompassListener listener : current) {
            listener.onCompassChanged((float) valueDegrees);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
