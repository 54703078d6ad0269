/*
 * Listens for location updates and tracks the GPS fix type carried in each location's "FixType"
 * extra. Each change of fix type is appended to pending. When the fix becomes FIXED or stops being
 * FIXED, the matching sound plays at the music stream's current volume ratio. The controller
 * registers itself with the shared LocationManager when constructed, and its provider and status
 * callbacks do nothing.
 */
package app.util;

import android.location.Location;
import android.location.LocationListener;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;

import app.ui.BaseActivity;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;

public final class TrackingController implements LocationListener {
    /**
     * Latest fix type seen; previousStatus moves only when the type changes.
     */
    public GPSDataStatus currentStatus;
    public GPSDataStatus previousStatus = GPSDataStatus.UNKNOWN;
    public final sound.SoundEffects sounds;
    /** The fix types changed to since the survey tracker last ended a segment (it clears them). */
    public final ArrayList<GPSDataStatus> pending = new ArrayList<>();

    public TrackingController(BaseActivity baseActivity) {
        this.currentStatus = GPSDataStatus.UNKNOWN;
        this.sounds = new sound.SoundEffects(baseActivity);
        // Registers only after the sound effects are created, so every update handled from then on
        // finds them set.
        LocationManager.GetInstance(baseActivity).addLocationListener(this);
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        BaseBundle extras = location.getExtras();
        if (extras != null) {
            GPSDataStatus status = GPSDataStatus.valueOfName(extras.getString("FixType"));
            this.currentStatus = status;
            GPSDataStatus gpsDataStatus = this.previousStatus;
            // Repeated updates with the same fix type add nothing. A change between two non-FIXED
            // types is recorded without a sound.
            if (status != gpsDataStatus) {
                pending.add(status);
                GPSDataStatus gpsDataStatus2 = GPSDataStatus.FIXED;
                sound.SoundEffects sounds = this.sounds;
                if (status == gpsDataStatus2) {
                    // Volume is the music stream's level over its maximum, so 5 of 15 gives about
                    // 0.33. It is used for both channels at priority 2, with no loop and at normal
                    // rate.
                    float streamVolume = ((float) ((AudioManager) sounds.audioManager).getStreamVolume(3)) / ((float) ((AudioManager) sounds.audioManager).getStreamMaxVolume(3));
                    ((SoundPool) sounds.soundPool).play(sounds.fixedSound, streamVolume, streamVolume, 2, 0, 1.0f);
                } else if (gpsDataStatus == gpsDataStatus2) {
                    float streamVolume2 = ((float) ((AudioManager) sounds.audioManager).getStreamVolume(3)) / ((float) ((AudioManager) sounds.audioManager).getStreamMaxVolume(3));
                    ((SoundPool) sounds.soundPool).play(sounds.lostSound, streamVolume2, streamVolume2, 2, 0, 1.0f);
                }
                this.previousStatus = this.currentStatus;
            }
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
