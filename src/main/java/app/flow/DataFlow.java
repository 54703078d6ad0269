package app.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.conx.AuthService;
import app.conx.ChoiceListener;
import app.graphql.GraphqlClient;
import app.maptasks.HxdrAssetTask;

import com.dratalia.smartdirt.ProcessFlightActivity;
import com.dratalia.smartdirt.R;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The outcome of a step of the flight upload, by kind: 8 the search for an asset of the chosen
 * name (owner the ProcessFlightActivity, data its dialog builder), 2 one image's upload URL (owner
 * the image's AuthService, data an EndpointHolder with its file id), 25 a whole asset upload (owner
 * the HxdrAssetTask, data the latch it waits on), 13 the survey's undo stack (the track it undoes
 * into and the entries queued for undo).
 */
public final class DataFlow {
    public final int kind;
    public final Object owner;
    public final Object data;
    /** Kind 25: images whose upload has ended, well or not. */
    public int done;
    /** Kind 13: the app.geometry.Attributes of the track that undo works on. */
    public Object attributes;
    /** Kind 13: the entries queued for undo. */
    public final ArrayList items = new ArrayList();

    public DataFlow(int kind) {
        this(null, null, kind, false);
    }

    public DataFlow(Object owner, Object data, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 8: "true" tells the user the asset exists; "false" hands the images, name, folder,
     * authorization and projection back to the screen that started the flight screen, which uploads
     * them. Kind 25: processing was triggered ("true") or refused, and the upload ends.
     */
    public void postResult(String result) {
        if (kind == 8) {
            final ProcessFlightActivity activity = (ProcessFlightActivity) owner;
            final GraphqlClient client = activity.searchManager;
            if ("true".equals(result)) {
                ((AlertDialog.Builder) data).setTitle(R.string.asset_exists)
                        .setMessage(activity.getString(R.string.asset_exists_message, client.assetName))
                        .setPositiveButton(R.string.ok, new ChoiceListener(0)).show();
                return;
            }
            final ArrayList uris = activity.selectedUris;
            final ClipData clip = ClipData.newRawUri(client.assetName, (Uri) uris.get(0));
            for (int i = 1; i < uris.size(); i++) {
                clip.addItem(new ClipData.Item((Uri) uris.get(i)));
            }
            final Intent intent = new Intent().putExtra("assetName", client.assetName)
                    .putExtra("folderId", client.folderId).putExtra("authorization", client.sessionToken)
                    .putExtra("projection", activity.nameEdit.getText().toString());
            intent.setClipData(clip);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        Log.i(GraphqlClient.class.getName(), "triggerUavProcessing: " + result);
        ((CountDownLatch) data).countDown();
    }

    /** Kind 2: the image's upload ends unsent. Kind 25: the upload stops with an error. */
    public void postError(String error) {
        if (kind == 2) {
            ((DataFlow) ((AuthService) owner).flow).fileDone();
            return;
        }
        Log.e(GraphqlClient.class.getName(), "flight upload failed: " + error);
        ((HxdrAssetTask) owner).errors++;
        ((CountDownLatch) data).countDown();
    }

    /** Kind 25: one more image has ended; after the last the asset is completed. */
    public void fileDone() {
        final HxdrAssetTask task = (HxdrAssetTask) owner;
        if (++done == task.total) {
            task.assetBuilder.completeAsset2(task.assetBuilder.assetId, this);
        }
    }
}
