package project;

import app.project.ProjectState;

/**
 * Told of each change of a project state, with the kind of change.
 */
public interface StateListener {
    void onStateChanged(ProjectState state, int what);
}
