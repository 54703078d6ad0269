package panel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hides a PanelLayout when it has not been used for a while: message 2 (sent on each show)
 * starts the wait again.
 */
public final class HideTimer implements Handler.Callback {
    public final PanelLayout panel;
    public final long delayMillis;
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public HideTimer(PanelLayout panel, long delayMillis) {
        this.panel = panel;
        this.delayMillis = delayMillis;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2) {
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, delayMillis);
        } else if (msg.what == 3) {
            panel.handler.sendEmptyMessage(8);
        }
        return true;
    }
}
