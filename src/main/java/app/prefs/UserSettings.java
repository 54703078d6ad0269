package app.prefs;

import android.content.Context;

import app.alignment.Binder;

/**
 * The user's display settings, the store that the project reads its annotation choices from.
 */
public class UserSettings extends Binder {
    public UserSettings(Context context) {
        super(context);
    }
}
