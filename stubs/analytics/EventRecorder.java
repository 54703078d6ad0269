// Stands in for the analytics event logger that crash events go to (library code under a changed name).
package analytics;

/** Logs events to the measurement service it holds. */
public final class EventRecorder implements EventSource {
    public Service service;

    /** The measurement service: its sink takes the events. */
    public static final class Service {
        public Object sink;
    }
}
