/*
 * Routes one server answer to a step of an asset upload, by the kind this listener was made with.
 * The task and its GraphqlClient come from the flow's owner, and the client keeps the asset id
 * from one step to the next. Each answer either starts the next call on the client or ends the
 * flow through postError or postResult.
 */
package common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.conx.AuthService;
import app.flow.DataFlow;
import app.graphql.GraphqlClient;
import app.maptasks.HxdrAssetTask;
import app.net.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes an asset-level answer of the flight upload to the asset's DataFlow (kind 25): 10 the asset
 * was created (each image is then announced), 7 it was completed (processing is then triggered), 8
 * processing was triggered.
 */
public final class ListenerAdapter implements ResponseListener {
    /**
     * Chooses which answer this listener handles; it is fixed for each instance.
     */
    public final int kind;
    public final DataFlow flow;

    public ListenerAdapter(int kind, DataFlow flow) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public void onResponse(Object response) {
        // The flow's owner must be the HxdrAssetTask; its assetBuilder holds the asset id that
        // later steps reuse.
        final HxdrAssetTask task = (HxdrAssetTask) flow.owner;
        final GraphqlClient client = task.assetBuilder;
        switch (kind) {
            case 10: {
                try {
                    // The id is read from data.createAssetV3.id; a missing key or malformed JSON
                    // ends the flow, with the raw answer in the error.
                    client.assetId = new JSONObject((String) response).getJSONObject("data")
                            .getJSONObject("createAssetV3").getString("id");
                } catch (JSONException e) {
                    flow.postError("createAsset: " + response);
                    return;
                }
                // With no files there is nothing to upload, so the flow ends here, although the
                // asset id was already stored.
                if (task.files.isEmpty()) {
                    flow.postError("no images");
                    return;
                }
                final Context context = (Context) task.contextRef.get();
                for (Object file : task.files) {
                    // The last path segment and a size of 0 are the defaults; the provider's
                    // display name and size replace them when the query returns a row.
                    String name = ((Uri) file).getLastPathSegment();
                    long size = 0;
                    // try-with-resources accepts a null cursor, so a query that returns none just
                    // keeps the defaults.
                    try (Cursor cursor = context.getContentResolver().query((Uri) file,
                            new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            name = cursor.getString(0);
                            size = cursor.getLong(1);
                        }
                    }
                    // Each image gets its own file spec, with its own AuthService to take that
                    // file's answer.
                    client.addFileSpec(client.assetId, name, size, new AuthService(flow, name, (Uri) file));
                }
                return;
            }
            case 7:
                // Only the exact text "true" counts as success.
                if ("true".equals(response)) {
                    client.triggerUavProcessing2(client.assetId, flow);
                } else {
                    flow.postError("completeAsset: " + response);
                }
                return;
            // Every other kind, 8 among them, passes the answer on as the flow's result.
            default:
                flow.postResult((String) response);
        }
    }
}
