package app.data;

/**
 * An entry of the ConX service: its id and name.
 */
public class ProjectEntry {
    public final String id;
    public final String name;

    public ProjectEntry(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
