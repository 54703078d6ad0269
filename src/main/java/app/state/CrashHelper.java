package app.state;

/** Keeps key/value pairs that go with a crash report. */
public interface CrashHelper {
    void putValue(String key, String value);
}
