// Stands in for androidx ActivityResultRegistry (with ComponentActivity's launch) under a changed name.
package registry;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

import results.LifecycleContainer;
import results.ResultLifecycleObserver;

/**
 * Activity results by key: each registered key gets a request code; a result for that code goes
 * to the key's callback while its owner is started, else it waits until the owner starts.
 */
public class ResultRegistry {
    /** First request code handed out, above the codes that screens pick themselves. */
    public static final int INITIAL_REQUEST_CODE = 0x10000;

    public final Activity activity;
    public final HashMap<String, Integer> keyToRc = new HashMap<>();
    public final HashMap<Integer, String> rcToKey = new HashMap<>();
    public final HashMap<String, LifecycleContainer> keyToLifecycleContainers = new HashMap<>();
    public final HashMap<String, ResultLifecycleObserver> keyToCallback = new HashMap<>();
    public final HashMap<String, ActivityResult> pendingResults = new HashMap<>();
    public int nextRequestCode = INITIAL_REQUEST_CODE;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code unless it has one. */
    public void registerKey(String key) {
        if (keyToRc.containsKey(key)) {
            return;
        }
        int rc = nextRequestCode++;
        keyToRc.put(key, rc);
        rcToKey.put(rc, key);
    }

    /** Starts the contract's activity for the key's request code. */
    public void launch(String key, ActivityResultContract contract, Object input) {
        Integer rc = keyToRc.get(key);
        if (rc == null) {
            throw new IllegalStateException("Attempting to launch an unregistered result key " + key);
        }
        activity.startActivityForResult(contract.createIntent(activity, input), rc);
    }

    /** Routes a result to its key; false when the request code is none of this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultLifecycleObserver callback = keyToCallback.get(key);
        if (callback != null) {
            callback.deliver(resultCode, data);
        } else {
            pendingResults.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** Forgets the key, its waiting result and its observers. */
    public void unregister(String key) {
        Integer rc = keyToRc.remove(key);
        if (rc != null) {
            rcToKey.remove(rc);
        }
        keyToCallback.remove(key);
        pendingResults.remove(key);
        LifecycleContainer container = keyToLifecycleContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }
}
