package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the info panels laid over the map: a row that inflates its own layout and redraws when
 * the map changes.
 */
public class BaseView extends LinearLayout {
    /** The project the panel shows (a ProjectState), or null. */
    public Object point;

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the project's values from now on. */
    public void bindPoint(Object project) {
        point = project;
        refreshInfo();
    }

    public void onZoom(boolean in) {
        invalidate();
    }

    public void refreshInfo() {
        invalidate();
    }

    public void refreshLabels() {
        invalidate();
    }
}
