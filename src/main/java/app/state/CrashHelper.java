package app.state;

/** Keeps key/value pairs that go with a crash report, and the exceptions the app reports. */
public interface CrashHelper {
    void putValue(String key, String value);

    /** Records a caught exception for the crash report. */
    void report(Throwable throwable);

    /** Attaches the helper to its owner (null for none) and takes up a crash left by an earlier run. */
    void attach(Object owner);
}
