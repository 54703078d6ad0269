// Stands in for Google's data transport event store (scheduling.persistence.EventStore, SQLite there): the events
// waiting for upload, kept in memory.
package transport.store;

import transport.runtime.Backends;
import transport.runtime.TransportEvent;

import java.util.ArrayList;

/**
 * Events waiting to be uploaded, in the order they were stored, each with its backend.
 */
public final class Store {
    public final ArrayList backends = new ArrayList();
    public final ArrayList events = new ArrayList();

    public synchronized void persist(Backends backend, TransportEvent event) {
        backends.add(backend);
        events.add(event);
    }
}
