package viewsupport;

import com.dratalia.view.AutoPanView;

import java.util.TimerTask;

/**
 * Run by the AutoPanView's watchdog timer: when nothing came from the GPS for 7 seconds, the view's
 * refresh task marks the data as gone.
 */
public final class WatchdogTask extends TimerTask {
    public static final long TIMEOUT = 7000;
    public final int kind;
    public final AutoPanView view;

    public WatchdogTask(int kind, AutoPanView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - view.lastUpdateTime > TIMEOUT) {
            view.updateHandler.post(view.refreshTask);
        }
    }
}
