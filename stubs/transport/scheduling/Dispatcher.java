// Stands in for Google's data transport scheduler (scheduling.DefaultScheduler) that firebase.sessions.JobStore
// builds and sends through.
package transport.scheduling;

import transport.check.Checker;
import com.google.android.datatransport.runtime.time.Clock;
import transport.store.Store;
import transport.upload.Uploader;

import java.util.concurrent.Executor;

/**
 * Where events are stored and uploaded from, on its executor.
 */
public final class Dispatcher {
    public final Executor executor;
    public final Clock clock;
    public final Store store;
    public final Uploader uploader;
    public final Checker checker;

    public Dispatcher(Executor executor, Clock clock, Store store, Uploader uploader, Checker checker) {
        this.executor = executor;
        this.clock = clock;
        this.store = store;
        this.uploader = uploader;
        this.checker = checker;
    }
}
