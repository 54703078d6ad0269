package com.dratalia.activity;

import app.scene.DialogClickListener;
import ui.AlertParams;
import app.ui.BaseActivity;
import app.project.DocumentUris;

import dialogs.ProgressDialog2;

import alerts.AlertBuilder;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleRegistry;

import registry.ResultRegistry;

import androidx.activity.result.contract.ActivityResultContracts.OpenDocumentTree;

import results.LifecycleContainer;
import results.ResultLifecycleObserver;
import results.UriReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Launcher that gets document-tree access and runtime permissions, then starts the activity named
 * in its metadata and finishes.
 */
public class PermissionsActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    private static final int PERMISSIONS_REQUEST = 1;

    public String activityClassName;

    public final PermissionsActivity self = this;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_permissions);
        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), 
                    PackageManager.GET_META_DATA);
            Bundle metaData = activityInfo.metaData;
            // Without this metadata value launchMainActivity cannot resolve a class and only logs.
            activityClassName = metaData.getString("com.dratalia.activity");
        } catch (Exception e) {
            Log.e("com.dratalia.activity.PermissionsActivity", "Can't get metadata, no way to launch", e);
        }
        
        if (Build.VERSION.SDK_INT >= 30) {
            
            List<UriPermission> persistedUriPermissions = 
                    getContentResolver().getPersistedUriPermissions();           
            // On API 30 and above, with no persisted URI grant, the user is asked to pick a
            // document tree before anything else.
            if (persistedUriPermissions.isEmpty()) {

                // register for the document tree result before the activity is started
                OpenDocumentTree contract = new OpenDocumentTree();
                String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
                ResultRegistry registry = this.activityResultRegistry;
                LifecycleRegistry lifecycle = this.lifecycleRegistry;
                // Result callbacks must be registered before the activity reaches STARTED,
                // otherwise registration fails.
                if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                    throw new IllegalStateException("LifecycleOwner " + this
                            + " is attempting to register while current state is " + lifecycle.getCurrentState()
                            + ". LifecycleOwners must call register before they are STARTED.");
                }
                registry.registerKey(key);
                HashMap containers = registry.keyToLifecycleContainers;
                LifecycleContainer container = (LifecycleContainer) containers.get(key);
                if (container == null) {
                    container = new LifecycleContainer(lifecycle);
                }
                ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, uri -> {
                    // A picked tree is kept for the next starts and published as a persisted one is;
                    // whatever the picker returns, the flow continues to the permission check.
                    if (uri != null) {
                        getContentResolver().takePersistableUriPermission((Uri) uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        synchronized (DocumentUris.class) {
                            DocumentUris.rootUri = (Uri) uri;
                            DocumentUris.class.notify();
                        }
                    }
                    requestPermissionsOrLaunch();
                }, contract);
                container.lifecycle.addObserver(observer);
                container.observers.add(observer);
                containers.put(key, container);
                UriReceiver uriReceiver = new UriReceiver(registry, key, contract, 0);

                AlertBuilder builder = new AlertBuilder(this);
                DialogClickListener listener = new DialogClickListener(1, uriReceiver);
                AlertParams params = (AlertParams) builder.params;
                params.positiveButtonText = params.context.getText(R.string.dialog_button_grant_permission);
                params.positiveButtonListener = listener;
                AlertParams titleParams = (AlertParams) builder.params;
                titleParams.title = titleParams.context.getText(R.string.permissions_required_title);
                ((AlertParams) builder.params).cancelable = false;
                builder.create().show();
            } else {
                // Publishes the first persisted URI and wakes any thread waiting on DocumentUris.
                synchronized (DocumentUris.class) {
                    DocumentUris.rootUri = persistedUriPermissions.get(0).getUri();
                    DocumentUris.class.notify();
                }
                requestPermissionsOrLaunch();
            }
        } else {
            requestPermissionsOrLaunch();
        }
    }

    public final void requestPermissionsOrLaunch() {
        List<String> requests = new ArrayList<String>();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = info.requestedPermissions; //This array contains the requested permissions.
            for (String permission: permissions) {
                // Only permissions not yet granted are requested; if all are granted the main
                // activity starts directly.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requests.add(permission);
                }
            }
            if (!requests.isEmpty()) {
                requestPermissions(requests.toArray(new String[requests.size()]), PERMISSIONS_REQUEST);
                return;
            }
        } catch (Exception e) {
            Log.e("com.dratalia.activity.PermissionsActivity", "Error getting permission list", e);
        }
        launchMainActivity();
    }

    public final void launchMainActivity() {
        try {
            Class<?> activityClass = Class.forName(activityClassName);
            Intent mainIntent = new Intent(self, activityClass);
            mainIntent.setAction(Intent.ACTION_MAIN);
            startActivity(mainIntent);
        } catch (Exception e) {
            Log.e("com.dratalia.activity.PermissionsActivity", "Can't find main activity class: " + activityClassName);
        } finally {
            // Finishes in every case, so this activity never stays on the back stack.
            finish();
        }
    }

	@Override
    public final void onRequestPermissionsResult(int id, String permissions[], int[] results) {
        switch (id) {
            case PERMISSIONS_REQUEST : {
                // Any non-empty result launches the main activity, whether or not each permission
                // was granted.
                if (results.length > 0) {
                    for (int result: results) {
                    }
                    launchMainActivity();
                    return;
                }
                // An empty result with permissions listed shows a dialog; this activity handles
                // its dismissal as listener.
                if (permissions.length > 0) {
                    String temp = getString(R.string.missing_permissions);
                    String message = String.format(temp, getString(R.string.app_name));
                    String nok = getString(R.string.button_ok);
                    ProgressDialog2 dialog = ProgressDialog2.newInstance(nok, message);
                    dialog.dismissListener = self;
                    dialog.show(self.getSupportFragmentManager(), nok);
                } else {
                    launchMainActivity();
                }
            }
        }
    }

    /** The missing-permissions notice was closed: the main screen starts without them. */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        launchMainActivity();
    }

}
