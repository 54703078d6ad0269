/*
 * Loads the company's projects and its cost codes in one operation. A null connection throws
 * StorageException 1000. The projects come from ServerOperations and are wrapped as ProjectRecord
 * tagged with the session's companyId. The cost codes come from a GET_COSTCODES request and are
 * copied first into CostCode and then into CostCodeRecord objects. ProjectManager is updated last,
 * so if the cost-code request fails, projects is filled but the manager keeps its old list.
 */
package access.ops;

import com.dratalia.net.storage.errors.StorageException;

import app.model.CostCode;
import app.project.ProjectEntry;
import app.messages.Bundle2;
import app.messages.MixedFlagsMessageBuilder;
import app.messages.FlagsValue;
import app.messages.MessageKind;
import app.messages.Note;
import app.messages.ProjectRequestBuilder;
import app.messages.ProjectRequestMessage;
import app.messages.ProjectRequestType;
import app.model.CostCodeRecord;
import app.project.ProjectRecord;
import app.project.ProjectManager;
import app.licensing.ServerConnection;
import app.licensing.ServerOperations;

import java.util.ArrayList;
import java.util.List;

public final class GetProjectsOp extends AccessOperation {

    public ArrayList projects;
    public ArrayList costCodes;
    public int companyId;

    public GetProjectsOp(String s, int type) {
        super(s, type);
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        if (connection == null)
            throw new StorageException("Can not get the project list, not connected", 1000);
        // Read once and reused for every ProjectRecord, so the session must already exist.
        companyId = connection.session.companyId;
        ServerOperations operations = new ServerOperations(connection);
        List<ProjectEntry> projectsList = operations.getProjects();
        projects = new ArrayList<>();
        for (ProjectEntry projectEntry : projectsList) {
            projects.add(new ProjectRecord(projectEntry, companyId));
        }

        connection.ensureConnected();
        // All three flag fields are set explicitly, to 0, false and false, each with its presence
        // bit.
        MixedFlagsMessageBuilder flagsBuilder = FlagsValue.defaultInstance.newBuilder();
        flagsBuilder.bitField0 |= 1;
        flagsBuilder.intValue =  0;
        flagsBuilder.markDirty();
        flagsBuilder.bitField0 |= 4;
        flagsBuilder.secondFlag = false;
        flagsBuilder.markDirty();
        flagsBuilder.bitField0 |= 2;
        flagsBuilder.firstFlag = false;
        flagsBuilder.markDirty();
        ProjectRequestBuilder requestBuilder = ProjectRequestMessage.DEFAULT_INSTANCE.newBuilder();
        requestBuilder.setType(ProjectRequestType.GET_COSTCODES);
        FlagsValue flags = flagsBuilder.build();
        requestBuilder.request = flags;
        requestBuilder.markDirty();
        requestBuilder.bits |= 256;
        connection.beginRequest(MessageKind.PROJECT).setWindows(requestBuilder);
        Bundle2 response = connection.sendAndExpect(MessageKind.PROJECT).getThreadInfo();
        // An error response throws here, before costCodes or the ProjectManager are touched.
        ServerConnection.checkResponse(response);
        List<Note> notes = response.notes_;
        ArrayList<CostCode> costCodeList = new ArrayList<>();
        for (Note note : notes) {
            int id = note.id;
            int type = note.type;
            String name = note.getName();
            String description = note.getDescription();
            // A temporary holder; the loop below copies the same four fields into CostCodeRecord
            // objects, which are what costCodes ends up holding.
            CostCode costCode = new CostCode(0);
            costCode.id = id;
            costCode.type = type;
            costCode.name = name;
            costCode.description = description;
            costCodeList.add(costCode);
        }

        ArrayList records = new ArrayList<>();
        for (CostCode costCode : costCodeList) {
            CostCode record = new CostCodeRecord();
            record.id = costCode.id;
            record.type = costCode.type;
            record.name = costCode.name;
            record.description = costCode.description;
            records.add(record);
        }

        costCodes = records;
        // Receives the ProjectRecord list built above, not the raw entries.
        ProjectManager.getDefaultInstance().updateProjects(projects);
        return connection;
    }
}
