package registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.ui.BaseActivity;
import contracts.ResultContract;
import results.LifecycleContainer;
import results.ResultLifecycleObserver;
import results.UriReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ResultRegistryTest {
    private static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary");

    /** Registers for the document tree as PermissionsActivity does, before the activity starts. */
    private static UriReceiver register(BaseActivity activity, ActivityResultCallback callback) {
        ResultContract contract = new ResultContract(1);
        String key = "activity_rq#" + activity.nextLocalRequestCode.getAndIncrement();
        ResultRegistry registry = activity.activityResultRegistry;
        registry.registerKey(key);
        LifecycleContainer container = new LifecycleContainer(activity.lifecycleRegistry);
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, callback, contract);
        container.lifecycle.a(observer);
        container.observers.add(observer);
        registry.keyToLifecycleContainers.put(key, container);
        return new UriReceiver(registry, key, contract, 0);
    }

    @Test
    public void pickerResultThatArrivesWhileStoppedReachesTheCallbackOnStart() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).create();
        Uri[] received = {null};
        UriReceiver receiver = register(controller.get(), uri -> received[0] = (Uri) uri);
        controller.start().resume();

        receiver.receive(null);
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.getAction());
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(TREE));
        assertNull(received[0]);
        controller.restart().start();
        assertEquals(TREE, received[0]);
    }

    @Test
    public void startedOwnerGetsItsResultAtOnceAndDestroyUnregistersTheKey() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).create();
        Uri[] received = {TREE};
        UriReceiver receiver = register(controller.get(), uri -> received[0] = (Uri) uri);
        controller.start().resume();

        receiver.receive(TREE);
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNull(received[0]);
        controller.pause().stop().destroy();
        assertTrue(receiver.registry.keyToRc.isEmpty());
        assertTrue(receiver.registry.keyToLifecycleContainers.isEmpty());
    }
}
