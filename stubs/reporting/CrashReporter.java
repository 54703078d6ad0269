// Stands in for the crash reporting backend's controller (a host that can't run here): reports stay in memory.
package reporting;

import java.util.ArrayList;
import java.util.List;

/** Records crash reports; the writer keeps them and the sender takes what was written. */
public final class CrashReporter {
    public Handler handler;
    public final Writer writer = new Writer();
    public final Sender sender = new Sender(writer);
    private final List<String> pending = new ArrayList<>();

    public synchronized void record(String report) {
        pending.add(report);
    }

    /** Hands the reports recorded so far to the writer. */
    public static void flushPending(CrashReporter reporter) {
        synchronized (reporter) {
            reporter.writer.waiting.addAll(reporter.pending);
            reporter.pending.clear();
        }
    }

    /** Holds the worker that queues the reporter's jobs. */
    public static final class Handler {
        public workers.SettingsCache settings;
    }

    /** Keeps the reports handed to it once persisted. */
    public static final class Writer {
        final List<String> waiting = new ArrayList<>();
        public final List<String> written = new ArrayList<>();

        public synchronized void persist(workers.SettingsCache settings, Object session) {
            written.addAll(waiting);
            waiting.clear();
        }
    }

    /** Takes the written reports as sent. */
    public static final class Sender {
        private final Writer writer;
        public final List<String> sent = new ArrayList<>();

        Sender(Writer writer) {
            this.writer = writer;
        }

        public void send(Object settings) {
            synchronized (writer) {
                sent.addAll(writer.written);
                writer.written.clear();
            }
        }
    }
}
