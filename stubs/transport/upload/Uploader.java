// Stands in for Google's data transport uploader and its backend, a host that can't be had: the events it would
// send are moved from the store to sent, in memory.
package transport.upload;

import transport.runtime.Backends;
import transport.store.Store;

import java.util.ArrayList;

/**
 * Sends the stored events of a backend: here it keeps them in sent.
 */
public final class Uploader {
    public final ArrayList sent = new ArrayList();

    public void upload(Store store, Backends backend) {
        synchronized (store) {
            for (int i = 0; i < store.events.size(); ) {
                if (((Backends) store.backends.get(i)).backendName.equals(backend.backendName)) {
                    store.backends.remove(i);
                    sent.add(store.events.remove(i));
                } else {
                    i++;
                }
            }
        }
    }
}
