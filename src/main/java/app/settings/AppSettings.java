package app.settings;

import android.content.Context;

import app.prefs.UserSettings;

/**
 * The app-wide settings store, held in Binder.settings.
 */
public class AppSettings extends UserSettings {
    public AppSettings(Context context) {
        super(context);
    }
}
