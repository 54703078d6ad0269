package app.design;

/**
 * Told the key of each setting that a settings store has just changed.
 */
public interface ChangeListener {
    void onSettingChanged(String key);
}
