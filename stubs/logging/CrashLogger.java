// Stands in for the crash reporter's logging interface that app.util.CrashRecorder implements.
package logging;

/**
 * Receives what a crash report keeps: throwables, key-value attributes, counters and events.
 */
public interface CrashLogger {
    void recordThrowable(Throwable throwable);

    void putAttribute(String key, String value);

    void incrementCounter(String key);

    void noteEvent(String event);
}
