/*
 * Turns a JSON answer string into project or folder data and hands it to the object that asked.
 * The constructor fixes the kind of answer expected and where it goes. onResponse parses the top
 * "data" object and branches on kind, and both branches build FolderEntry values with folder.
 * Parse errors are logged and nothing is delivered.
 */
package dispatch;

import android.util.Log;

import app.flight.ProjectAdapter;
import app.graphql.FolderEntry;
import app.graphql.GraphqlClient;
import app.graphql.UploadSession;
import app.net.ResponseListener;
import app.scene.ProjectLoader;
import app.scene.ProjectNameCollector;

import com.dratalia.smartdirt.ProcessFlightActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import versioning.ProjectsCallback;

/**
 * Reads the flight-processing service's answers: kind 9 the projects (listed in the flight
 * screen's project list, target a ProjectsCallback holding the ProjectLoader), kind 12 the folders
 * of the chosen project (handed to the ProjectLoader).
 */
public final class ResponseDispatcher implements ResponseListener {
    public final int kind;
    public final Object target;

    public ResponseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // Only JSONException is caught; a response that is not a String throws
            // ClassCastException out of this method.
            final JSONObject data = new JSONObject((String) response).getJSONObject("data");
            // Any kind other than 9 takes the folder branch.
            if (kind == 9) {
                final ProcessFlightActivity activity = ((ProjectLoader) ((ProjectsCallback) target).elements).activity;
                final JSONArray contents = data.getJSONObject("projects").getJSONArray("contents");
                final HashMap sessions = new HashMap();
                for (int i = 0; i < contents.length(); i++) {
                    final JSONObject project = contents.getJSONObject(i);
                    final UploadSession session = new UploadSession();
                    session.assetId = project.getString("id");
                    session.fileName = project.getString("name");
                    // Each project keeps its root folder, as a FolderEntry, in the session's
                    // listener field.
                    session.listener = folder(project.getJSONObject("rootFolder"));
                    // Keyed by project id, so when an id repeats only the last project is kept.
                    sessions.put(session.assetId, session);
                }
                activity.pendingRequests = sessions;
                final ArrayList names = new ArrayList();
                // HashMap values come in no fixed order, so the names are sorted before they reach
                // the adapter.
                sessions.values().forEach(new ProjectNameCollector(names, 0));
                Collections.sort(names);
                activity.pointAdapter = new ProjectAdapter(activity, names);
                activity.pointAdapter.clickListener = activity;
                activity.shotList.setAdapter(activity.pointAdapter);
            } else {
                final JSONArray contents = data.getJSONObject("project").getJSONObject("rootFolder")
                        .getJSONObject("folders").getJSONArray("contents");
                final HashMap folders = new HashMap();
                for (int i = 0; i < contents.length(); i++) {
                    final FolderEntry folder = folder(contents.getJSONObject(i));
                    folders.put(folder.id, folder);
                }
                ((ProjectLoader) target).onProjectsLoaded(folders);
            }
        } catch (JSONException e) {
            // A missing key or a wrong type anywhere drops the whole answer, and the target
            // receives nothing.
            Log.e(GraphqlClient.class.getName(), "unreadable answer: " + response, e);
        }
    }

    /**
     * Both id and name are required; if either is missing, JSONException is thrown and aborts the
     * whole answer in onResponse.
     */
    public static FolderEntry folder(JSONObject json) throws JSONException {
        final FolderEntry folder = new FolderEntry();
        folder.id = json.getString("id");
        folder.name = json.getString("name");
        return folder;
    }
}
