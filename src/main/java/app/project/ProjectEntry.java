package app.project;

/**
 * A company project as the Access server lists it: its handle, name and code (its description), its folder
 * on the server, its cost-code list and the position it was created at.
 */
public class ProjectEntry {
    /** The server's handle; 0 is the default project, and below 0 nothing matches it. */
    public int handle;
    public String name = "";
    public String code = "";
    /** The project's folder in the server's file store. */
    public int folderId;
    public int codeListId;
    public int globalId;
    public String timeZone = "";
    /** The position fix the project was created with: its kind, place, and altitude and error (maxX, maxY). */
    public int kind;
    public double latitude;
    public double longitude;
    public double maxX;
    public double maxY;
    /** The server's listing data (MapUtils.convertToInfo): times, label, value, notes, status and parent. */
    public long created;
    public long updated;
    public String label;
    public double value;
    public String notes = "";
    public int status;
    /** The index of the parent entry, or -1 for none. */
    public int parentIndex = -1;

    public ProjectEntry() {
    }

    public ProjectEntry(int handle) {
        this.handle = handle;
    }
}
