package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dratalia.view.AutoPanView;

/**
 * Touches on the auto-pan indicator: a drag across it pans the map by hand, so auto-pan is turned
 * off and the touch is not taken as a click; a tap is left to the view's click.
 */
public final class AutoPanTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AutoPanView view;
    public float downX;
    public float downY;
    public boolean panning;

    public AutoPanTouchListener(int kind, AutoPanView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                panning = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    panning = true;
                    v.setPressed(false);
                    if (AutoPanView.autoPanEnabled) {
                        view.setAutoPanEnabled(false);
                    }
                }
                return panning;
            default:
                return panning;
        }
    }
}
