package app.project;

/**
 * Declares a single action with no arguments, run through execute.
 */
public interface Task {
    void execute();
}
