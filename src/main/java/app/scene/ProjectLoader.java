/*
 * Continues the login flow once a token arrives, then fills the activity's project list.
 * onTokenReceived stores the bearer token on activity.searchManager, queues a GraphQL query for
 * projects ordered by name, and opens the system picker for images. onProjectsLoaded takes the
 * resulting map, collects folder names, sorts them and shows them through a ProjectAdapter.
 * searchManager must already exist; AuthWebViewClient creates it before requesting the token.
 */
package app.scene;

import android.content.Intent;
import android.util.Log;

import app.flight.ProjectAdapter;
import app.graphql.GraphqlClient;
import app.graphql.GraphqlQueryRequest;
import com.dratalia.smartdirt.ProcessFlightActivity;
import dispatch.ResponseDispatcher;
import app.conx.TaskCallback;
import versioning.ProjectsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ProjectLoader {

    public final ProcessFlightActivity activity;

    public ProjectLoader(ProcessFlightActivity activity) {
        this.activity = activity;
    }

    public void onTokenReceived(final String token) {
        // The header value has the form "Bearer abc123", and the same string is kept in
        // sessionToken.
        activity.searchManager.sessionToken = "Bearer " + token;
        activity.searchManager.headers.put("Authorization", activity.searchManager.sessionToken);

        final ProjectLoader loader = this;
        // The callback holds this loader, so the query response can lead back to onProjectsLoaded.
        final ProjectsCallback callback = new ProjectsCallback(28, loader);
        final String query = activity.searchManager.buildGetUrl("query{projects(params: {orderBy: NAME_ASC}) {"
                + "... on ProjectResultOutput "
                + "{contents{id name createdAt modifiedAt rootFolder{id name}}"
                + "}}}");

        Log.i(GraphqlClient.class.getName(), "getProjects");
        activity.searchManager.enqueue(new GraphqlQueryRequest(activity.searchManager, query,
                new ResponseDispatcher(9, callback), new TaskCallback(activity.searchManager, 12, callback), 0));

        // The picker launches right after the query is queued, without waiting for the response;
        // its result returns with request code 3.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // Set up so multi file selection possible

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 3);
    }

    public void onProjectsLoaded(final HashMap pendingUploads){

        activity.pendingUploads = pendingUploads;

        ArrayList projectFiles = new ArrayList<>();
        // An empty string is seeded first, and since "" sorts before any other string it stays the
        // first entry.
        projectFiles.add("");

        // Kind 1 makes the collector read each value as a FolderEntry and add its name.
        activity.pendingUploads.values().forEach(new ProjectNameCollector(projectFiles,  1));

        // Sorting uses String natural order, which is case-sensitive, so "Zeta" comes before
        // "alpha".
        Collections.sort(projectFiles);

        activity.contentAdapter = new ProjectAdapter(activity, projectFiles);
        // The activity itself receives the adapter's item clicks.
        activity.contentAdapter.clickListener = activity;
        activity.contentList.setAdapter(activity.contentAdapter);
    }
}
