package app.design;

/**
 * Named display parameters that the settings tree reads and writes: the app settings and a
 * project's own settings.
 */
public interface ParameterStore {
    boolean getBoolean(String key);

    void setBoolean(String key, boolean value);

    int getInt(String key);

    void setInt(String key, int value);

    void setFloat(String key, float value);

    float getGridIncrement(String key);
}
