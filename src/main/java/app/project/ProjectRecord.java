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
        code = entry.code;
        folderId = entry.folderId;
        codeListId = entry.codeListId;
        globalId = entry.globalId;
        timeZone = entry.timeZone;
        kind = entry.kind;
        latitude = entry.latitude;
        longitude = entry.longitude;
        maxX = entry.maxX;
        maxY = entry.maxY;
        this.sessionId = sessionId;
    }

    public int getHandle() {
        return handle;
    }

}
