package app.conx;

import android.net.Uri;
import android.util.Log;

import app.flow.DataFlow;
import app.fragments.DispatchCallback;
import app.graphql.EndpointHolder;
import app.graphql.GraphqlClient;
import app.net.ResponseListener;
import app.survey.storage.ProjectStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes an image-level answer of the flight upload on: 5 the file was announced (its upload URL is
 * asked for), 2 the URL came (the image is sent there), 3 the image was sent (its ETag completes
 * the upload), 4 the upload was completed.
 */
public final class ResultCallback implements ResponseListener {
    public final GraphqlClient client;
    /** The image's name, or its file id for kind 3. */
    public final String tag;
    public final Object listener;
    public final int kind;

    public ResultCallback(GraphqlClient client, String tag, Object listener, int kind) {
        this.client = client;
        this.tag = tag;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 5: {
                final EndpointHolder file = new EndpointHolder();
                file.endpoint = field(response, "addFileV2", "id");
                final DataFlow flow = new DataFlow(listener, file, 2, false);
                if (file.endpoint == null) {
                    flow.postError("addFileV2");
                } else {
                    client.getMultipartUploadUrl(tag, file.endpoint, flow);
                }
                return;
            }
            case 2: {
                final DataFlow flow = (DataFlow) listener;
                final String url = field(response, "multipartUploadURL", "uploadUrl");
                if (url == null) {
                    flow.postError("multipartUploadURL");
                } else {
                    client.uploadFile(((EndpointHolder) flow.data).endpoint, ((AuthService) flow.owner).file, url,
                            new ProjectStore(25, flow));
                }
                return;
            }
            case 3:
                ((ProjectStore) listener).uploadFlightData((String) response);
                return;
            default:
                ((DispatchCallback) listener).onUploadCompleted((String) response);
        }
    }

    /** The string member name of data.operation in a JSON answer, or null. */
    public static String field(Object response, String operation, String name) {
        try {
            return new JSONObject((String) response).getJSONObject("data").getJSONObject(operation).getString(name);
        } catch (JSONException e) {
            Log.e(GraphqlClient.class.getName(), operation + ": " + response, e);
            return null;
        }
    }
}
