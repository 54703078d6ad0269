package viewsupport;

import com.dratalia.view.AutoPanView;

/**
 * Redraws an AutoPanView on its UI thread. Kind 0: a new fix, 1: a new provider state, 2: the
 * provider was turned off; fixes and a turned-off provider record the data status they bring.
 */
public final class StatusUpdateTask implements Runnable {
    public final AutoPanView view;
    public final int kind;

    public StatusUpdateTask(AutoPanView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.updateStatusDisplay(kind == 1 ? null : view.dataStatus);
    }
}
