// Stands in for the measurement SDK's per-app config (Google Analytics for Firebase), read by app.ui.AppEventReceiver.
package measurement;

import java.util.HashMap;

/**
 * Flag values set for this app; a flag not set keeps its default.
 */
public final class MeasurementConfig {
    public final HashMap overrides = new HashMap();

    public boolean isEnabled(String appId, MeasurementFlags flag) {
        Boolean value = (Boolean) overrides.get(flag.name);
        return value == null ? flag.defaultValue : value;
    }
}
