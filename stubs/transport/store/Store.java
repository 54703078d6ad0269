// Stands in for Google's data transport event store (scheduling.persistence.EventStore); nothing creates one here.
package transport.store;

import transport.runtime.Backends;
import transport.runtime.TransportEvent;

/**
 * Keeps events waiting to be uploaded, each with its backend.
 */
public abstract class Store {
    public abstract void persist(Backends backend, TransportEvent event);
}
