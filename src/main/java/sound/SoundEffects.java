package sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dratalia.smartdirt.R;

/** The sounds played when the GPS fix becomes FIXED and when a FIXED fix is lost, and the tap click. */
public final class SoundEffects {
    public final AudioManager audioManager;
    public final SoundPool soundPool;
    public final int fixedSound;
    public final int lostSound;

    public SoundEffects(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        fixedSound = soundPool.load(context, R.raw.gps_fixed, 1);
        lostSound = soundPool.load(context, R.raw.gps_lost, 1);
    }

    /** The key click that confirms a tap on the map. */
    public void click() {
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
