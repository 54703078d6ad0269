package app.panels;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Tells whether the touch on the map is, or ended as, a drag: once the finger moves beyond the
 * touch slop the gesture counts as a drag until the next touch starts, so a long press that ends
 * a drag is not taken as one.
 */
public class DragHandler implements View.OnTouchListener {
    public boolean dragging;
    public float downX;
    public float downY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
