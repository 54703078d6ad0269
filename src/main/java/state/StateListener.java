package state;

import app.project.ProjectState;

/**
 * Told of each change of a project state, with the kind of change (the info views' form).
 */
public interface StateListener {
    void onUpdate(ProjectState state, int type);
}
