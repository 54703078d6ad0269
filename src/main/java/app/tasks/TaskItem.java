package app.tasks;

/**
 * One job's line in the status display: the id the job shows it under and the text shown.
 */
public final class TaskItem {
    public final String id;
    public String name;

    public TaskItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
