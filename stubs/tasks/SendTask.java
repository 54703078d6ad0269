// Stands in for Google's data transport scheduling task (DefaultScheduler's schedule lambda) that
// firebase.sessions.JobStore runs on the dispatcher's executor.
package tasks;

import app.transport.ErrorCallback;

import transport.runtime.Backends;
import transport.runtime.TransportEvent;
import transport.scheduling.Dispatcher;

/**
 * Stores one event and uploads its backend's events; the callback gets null, or the failure.
 */
public final class SendTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Backends backend;
    public final ErrorCallback callback;
    public final TransportEvent event;

    /** kind is the retry count the library starts with; nothing here retries. */
    public SendTask(Dispatcher dispatcher, Backends backend, ErrorCallback callback, TransportEvent event, int kind) {
        this.dispatcher = dispatcher;
        this.backend = backend;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        Exception failure = null;
        try {
            dispatcher.store.persist(backend, event);
            dispatcher.uploader.upload(dispatcher.store, backend);
        } catch (RuntimeException e) {
            failure = e;
        }
        callback.onError(failure);
    }
}
