package app.settings;

import android.content.Context;

import app.alignment.Binder;

/**
 * The app-wide settings store, held in Binder.settings.
 */
public class AppSettings extends Binder {
    public AppSettings(Context context) {
        super(context);
    }
}
