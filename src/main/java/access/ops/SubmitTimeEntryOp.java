/*
 * Creates a new project named projectName on the server through ServerOperations.addProject, wraps
 * the result as a ProjectRecord for the session's company, and passes it to
 * ProjectManager.renameProject.
 */
package access.ops;

import com.dratalia.net.storage.errors.StorageException;

import app.project.ProjectEntry;
import app.project.ProjectRecord;
import app.project.ProjectManager;
import app.licensing.ServerConnection;
import app.licensing.ServerOperations;

public final class SubmitTimeEntryOp extends AccessOperation {

    public String projectName;
    public ProjectRecord timeEntry;

    public SubmitTimeEntryOp(String message, int type) {
        super(message, type);
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        ServerOperations operations = new ServerOperations(connection);
        // Milliseconds divided by 1000 gives whole seconds, which are then cast to int.
        int time = (int) (System.currentTimeMillis() / 1000L);
        ProjectEntry entry = operations.addProject(projectName, "", time, 0.0, 0.0, 0.0, 0.0);
        // connection and its session must be non-null here; the new record is also exposed through
        // timeEntry.
        timeEntry = new ProjectRecord(entry, connection.session.companyId);
        ProjectManager.getDefaultInstance().renameProject(timeEntry);
        return connection;
    }
}
