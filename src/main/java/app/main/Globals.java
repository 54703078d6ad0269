package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Process-wide state: the app's preferences.
 */
public final class Globals {
    public static Prefs prefs;

    /** Makes prefs read the default preferences of the context's app, once. */
    public static void init(Context context) {
        if (prefs == null) {
            prefs = new Prefs(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
        }
    }

    /** String preferences, written at once. */
    public static final class Prefs {
        public final SharedPreferences preferences;

        public Prefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getString(String key) {
            return preferences.getString(key, null);
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
