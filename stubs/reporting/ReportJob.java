// Stands in for the crash reporter's uncaught-exception job (library code under a changed name).
package reporting;

import java.util.concurrent.Callable;

/** Records one uncaught exception with the reporter. */
public final class ReportJob implements Callable<Object> {
    public final CrashReporter reporter;
    public final long time;
    public final Throwable error;
    public final Thread thread;
    public final crashes.UncaughtHandler handler;

    public ReportJob(CrashReporter reporter, long time, Throwable error, Thread thread, crashes.UncaughtHandler handler) {
        this.reporter = reporter;
        this.time = time;
        this.error = error;
        this.thread = thread;
        this.handler = handler;
    }

    @Override
    public Object call() {
        reporter.record(time + " " + thread.getName() + ": " + error);
        return null;
    }
}
