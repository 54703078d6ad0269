package ui;

import android.content.Context;
import android.util.AttributeSet;

import app.project.ProjectState;
import state.StateListener;
import widget.BaseView;

/**
 * Base of the smartdirt info panels: a BaseView that takes project changes in the onUpdate form.
 */
public class InfoView extends BaseView implements StateListener {
    /**
     * The state of the last change a subclass took in.
     */
    public ProjectState state;
    /** True while the panel's handler fills its fields, so its edit callbacks can tell those from the user's. */
    public boolean updating;

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(ProjectState project) {
        bindPoint(project);
    }

    public void bind(ProjectState project) {
        bindPoint(project);
    }

    @Override
    public void bindPoint(Object project) {
        state = (ProjectState) project;
        super.bindPoint(project);
    }

    @Override
    public void onUpdate(ProjectState state, int type) {
        postInvalidate();
    }
}
