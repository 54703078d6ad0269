package app.alignment;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.design.ChangeListener;
import app.design.ParameterStore;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Display settings kept in the shared preferences. Each change is passed to the registered
 * listeners by key.
 */
public class Binder implements ParameterStore {
    /**
     * The app-wide store that the settings tree and the main screen use.
     */
    public static AppSettings settings;

    public final Context context;
    public SharedPreferences prefs;
    public final ArrayList<ChangeListener> listeners = new ArrayList<>();

    /**
     * Edits made by putBoolean, written and announced by commit.
     */
    public SharedPreferences.Editor pending;
    public final LinkedHashSet<String> pendingKeys = new LinkedHashSet<>();

    public Binder(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final synchronized void register(ChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void addListener(ChangeListener listener) {
        register(listener);
    }

    public final void bind(ChangeListener listener) {
        register(listener);
    }

    public final void notifyChanged(String key) {
        ArrayList<ChangeListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ChangeListener listener : copy) {
            listener.onSettingChanged(key);
        }
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** The same as getBoolean. */
    public final boolean getFlag(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    @Override
    public final boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public final void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        notifyChanged(key);
    }

    /**
     * Queues the value; commit writes it and tells the listeners.
     */
    public final synchronized void putBoolean(String key, boolean value) {
        if (pending == null) {
            pending = prefs.edit();
        }
        pending.putBoolean(key, value);
        pendingKeys.add(key);
    }

    public final void commit() {
        ArrayList<String> keys;
        synchronized (this) {
            if (pending == null) {
                return;
            }
            pending.commit();
            pending = null;
            keys = new ArrayList<>(pendingKeys);
            pendingKeys.clear();
        }
        for (String key : keys) {
            notifyChanged(key);
        }
    }

    @Override
    public final int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /** Whether the map's background ("Background-display", 0 = none) is shown. */
    public final boolean isActive() {
        return getInt("Background-display") != 0;
    }

    /** Whether the surface is drawn: every background mode but 2 (the field image only) shows it. */
    public final boolean isSurfaceShown() {
        return getInt("Background-display") != 2;
    }

    /** Switches the map's background mode ("Background-display") and tells the listeners. */
    public final void setDisplayMode(int mode) {
        setInt("Background-display", mode);
    }

    /** The preference key of a display option of the settings tree: options are kept under their label keys. */
    public static String key(String option) {
        return option;
    }

    /** Same as key, for the mesh options. */
    public static String keyFor(String option) {
        return key(option);
    }

    /** Same as key. */
    public static String keyOf(String option) {
        return key(option);
    }

    /** Same as key, for the highway options. */
    public static String getCategoryCLKey(String option) {
        return key(option);
    }

    /** Same as key, for the surfaces of other projects. */
    public static String otherKey(String option) {
        return key(option);
    }

    @Override
    public final void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        notifyChanged(key);
    }

    @Override
    public final void setFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        notifyChanged(key);
    }

    /** A number kept with setFloat; 0 when the key was never set. */
    public final double getDouble(String key) {
        return prefs.getFloat(key, 0.0f);
    }

    @Override
    public final float getGridIncrement(String key) {
        return prefs.getFloat(key, 0.0f);
    }
}
