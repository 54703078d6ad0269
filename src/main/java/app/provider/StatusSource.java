package app.provider;

import android.location.Location;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.GPSProviderStatus;
import com.dratalia.location.LocationManager;

/**
 * GPS state as codes, for readers without a context: the primary status is the provider's
 * (GPSProviderStatus ordinal), the secondary the quality of the last fix (GPSDataStatus ordinal).
 */
public final class StatusSource {
    public static int primaryStatus() {
        LocationManager manager = LocationManager.GetInstance();
        return (manager == null ? GPSProviderStatus.UNKNOWN : manager.getProviderStatus()).ordinal();
    }

    public static int secondaryStatus() {
        LocationManager manager = LocationManager.GetInstance();
        Location last = manager == null ? null : manager.lastLocation;
        String fixType = last == null || last.getExtras() == null ? null : last.getExtras().getString("FixType");
        return GPSDataStatus.valueOfName(fixType).ordinal();
    }
}
