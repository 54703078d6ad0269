// Stands in for the measurement SDK's flag snapshot accessor that R8 left under this name, read by
// app.ui.AppEventReceiver before it checks the trigger flag.
package com.google.android.gms.internal.measurement;

import measurement.MeasurementFlags;

/**
 * Flag snapshot.
 */
public final class G3 {

    /** The trigger-notification flag's default. */
    public static boolean b() {
        return MeasurementFlags.TRIGGER_NOTIFICATIONS.defaultValue;
    }
}
