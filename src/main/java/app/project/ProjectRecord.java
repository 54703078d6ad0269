package app.project;

/**
 * A project of the local project table: a server project tagged with the company (sessionId) it
 * was listed for, as rows of one company are kept apart from another's.
 */
public class ProjectRecord extends ProjectEntry {
    public int sessionId;

    public ProjectRecord() {
    }

    public ProjectRecord(ProjectEntry entry, int sessionId) {
        super(entry.handle);
        name = entry.name;
        description = entry.description;
        folderHandle = entry.folderHandle;
        codeListId = entry.codeListId;
        globalId = entry.globalId;
        timeZone = entry.timeZone;
        fixType = entry.fixType;
        latitude = entry.latitude;
        longitude = entry.longitude;
        altitude = entry.altitude;
        error = entry.error;
        this.sessionId = sessionId;
    }

    public int getHandle() {
        return handle;
    }

}
