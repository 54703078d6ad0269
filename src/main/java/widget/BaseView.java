package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.project.ProjectState;
import project.StateListener;

/**
 * Base of the info panels laid over the map: a row that inflates its own layout, is bound to a
 * project state and redraws when the state or the map changes.
 */
public class BaseView extends LinearLayout implements StateListener {
    /**
     * The bound project, read by the handlers that fill the labels.
     */
    public ProjectState project;
    /**
     * The state of the last change a subclass took in.
     */
    public ProjectState point;

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindPoint(ProjectState state) {
        this.project = state;
    }

    @Override
    public void onStateChanged(ProjectState state, int what) {
        postInvalidate();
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
