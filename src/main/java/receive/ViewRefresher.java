package receive;

import com.dratalia.smartdirt.views.MeasureSurfaceView;

/**
 * Posted to redraw a MeasureSurfaceView's labels on its handler's thread.
 */
public final class ViewRefresher implements Runnable {
    public final int kind;
    public final MeasureSurfaceView view;

    public ViewRefresher(int kind, MeasureSurfaceView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshDisplay();
    }
}
