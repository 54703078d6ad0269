package app.device;

import android.content.Context;

import app.survey.storage.MapUtils;

/** The device's serial number, read once when the main screen starts and kept for crash reports. */
public final class DeviceInfo {
    public static String serial;

    private DeviceInfo() {
    }

    /** Reads the serial (MapUtils: the build serial, else a host name or a stored one). */
    public static void init(Context context) {
        serial = MapUtils.getSerialNumber();
    }

    public static String getSerial() {
        return serial;
    }
}
