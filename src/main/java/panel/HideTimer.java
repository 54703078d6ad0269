package panel;

import android.os.Handler;

/** The timer that hides a PanelLayout after a while without use: a show restarts it by its handler. Nothing sets one. */
public final class HideTimer {
    public Handler handler;
}
