package app.fragments;

import android.util.Log;

import app.conx.AuthService;
import app.flow.DataFlow;
import app.graphql.GraphqlClient;
import app.survey.storage.ProjectStore;

/**
 * Kind 25: told that an image's multipart upload was completed (target the image's ProjectStore),
 * it counts the image as ended on the asset's DataFlow.
 */
public final class DispatchCallback {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onUploadCompleted(String executed) {
        final DataFlow image = (DataFlow) ((ProjectStore) target).target;
        if (!"true".equals(executed)) {
            Log.e(GraphqlClient.class.getName(), "completeMultipartUpload refused: " + ((AuthService) image.owner).uploadId);
        }
        ((DataFlow) ((AuthService) image.owner).flow).fileDone();
    }
}
