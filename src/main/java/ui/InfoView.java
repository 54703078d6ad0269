package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.project.ProjectState;
import state.StateListener;

/**
 * Base of the smartdirt info panels: a row that inflates its own layout, is attached to a project
 * state and redraws on its changes.
 */
public class InfoView extends LinearLayout implements StateListener {
    /**
     * The attached project, read by the handlers that fill the labels.
     */
    public ProjectState project;
    /**
     * The state of the last change a subclass took in.
     */
    public ProjectState state;
    public ProjectState point;

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(ProjectState project) {
        this.project = project;
    }

    public void bind(ProjectState project) {
        attach(project);
    }

    @Override
    public void onUpdate(ProjectState state, int type) {
        postInvalidate();
    }
}
