/*
 * A Consumer that finds the chosen item by name while a collection is walked. Kind 0 matches an
 * UploadSession's fileName against projectId, records it as selectedProject, and queues a GraphQL
 * query for that project's root folder tree, with results going to a new ProjectLoader. Any other
 * kind matches a FolderEntry's name and records it as selectedFolder.
 */
package app.scene;

import android.util.Log;

import app.graphql.FolderEntry;
import app.graphql.GraphqlClient;
import app.graphql.GraphqlQueryRequest;
import app.graphql.UploadSession;
import com.dratalia.smartdirt.ProcessFlightActivity;
import dispatch.ResponseDispatcher;
import app.conx.TaskCallback;

import java.util.Objects;
import java.util.function.Consumer;

public final class ProjectSelectConsumer implements Consumer {

    public final ProcessFlightActivity activity;
    /**
     * Compared against names, not ids: against fileName for kind 0 and against the folder name
     * otherwise.
     */
    public final String projectId;
    public final int kind;

    public ProjectSelectConsumer(ProcessFlightActivity activity, String projectId, int type) {
        this.kind = type;
        this.activity = activity;
        this.projectId = projectId;
    }

    @Override
    public final void accept(Object obj) {
        switch(kind){
            case 0:
                UploadSession session = (UploadSession) obj;

                // Objects.equals treats two nulls as equal. Every matching element queues its own
                // query, so duplicate file names send duplicate requests.
                if (Objects.equals(session.fileName, projectId)) {
                    activity.selectedProject = session;
                    GraphqlClient client = activity.searchManager;
                    // The project's assetId is placed between quotes inside the query text.
                    final ProjectLoader loader = new ProjectLoader(activity);

                    // Request the folder tree of the selected project
                    String query = client.buildGetUrl("query{project(projectId: \"" + session.assetId
                            + "\") {... on ProjectOutput { rootFolder {  assets { contents { name id folder { id name } } } folders { total contents { id name assets { contents { id name } } } } } id createdAt modifiedAt name } } }");
                    Log.i(GraphqlClient.class.getName(), "getFolders: " + query);
                    client.enqueue(new GraphqlQueryRequest(client, query, new ResponseDispatcher(12, loader), new TaskCallback(client, 6, loader), 1));
                }
                break;
            default:
                FolderEntry folder = (FolderEntry) obj;

                if (Objects.equals(folder.name, projectId)) {
                    // When several folders share the name, the last match visited wins.
                    activity.selectedFolder = folder;
                }
                break;
        }
    }

}
