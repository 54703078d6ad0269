// Stands in for Google's data transport uploader and its backend, a host that can't be had; nothing creates one here.
package transport.upload;

import transport.runtime.Backends;
import transport.store.Store;

/**
 * Sends the stored events of a backend.
 */
public abstract class Uploader {
    public abstract void upload(Store store, Backends backend);
}
