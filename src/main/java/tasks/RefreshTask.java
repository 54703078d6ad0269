package tasks;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.view.AutoPanView;

/** Posted by the AutoPanView watchdog when the GPS went silent: shows that there is no data. */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final AutoPanView view;

    public RefreshTask(int kind, AutoPanView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.updateStatusDisplay(GPSDataStatus.UNKNOWN);
    }
}
