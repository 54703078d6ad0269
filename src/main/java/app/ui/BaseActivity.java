package app.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

import app.fragment.FragmentManager;
import dialogs.AlertHelper;
import registry.ResultRegistry;
import ui.PositionBatch;

/**
 * Base of the app's screens: a platform activity with a lifecycle that result callbacks follow, an
 * activity-result registry, the fragment manager that the app's dialogs are shown through, and
 * action-bar helpers.
 */
public class BaseActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ResultRegistry activityResultRegistry = new ResultRegistry(this);
    /** Numbers the result keys that the screen registers. */
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public FragmentManager supportFragmentManager;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        AlertHelper.screen = this;
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        if (AlertHelper.screen == this) {
            AlertHelper.screen = null;
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** Results for registered keys go to the registry; the others to the platform. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    /** The action bar, or null when the theme has none. */
    public PositionBatch getSupportActionBar() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new PositionBatch(bar);
    }

    /** The action bar helper, or null when the theme has no action bar. */
    public ActionBarHelper getActionBarHelper() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBarHelper(bar);
    }
}
