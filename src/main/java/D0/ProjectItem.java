package D0;

import app.data.ProjectEntry;
import app.project.ProjectRecord;

import org.json.JSONObject;

/**
 * A ConX project, as the project list and project answers give it.
 */
public final class ProjectItem extends ProjectEntry {
    public final JSONObject json;

    public ProjectItem(JSONObject json) {
        super(json.optString("name"), json.optString("id"));
        this.json = json;
    }

    public ProjectItem(String name, String id) {
        super(name, id);
        this.json = null;
    }

    /** The local project record of this project, kept apart per company (sessionId). */
    public ProjectRecord toRecord(CompanyInfo company) {
        final ProjectRecord record = new ProjectRecord();
        record.handle = Integer.parseInt(id);
        record.name = name;
        record.sessionId = company.id;
        return record;
    }
}
