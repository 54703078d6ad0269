// Stands in for Volley's response poster (library code under a changed name).
package network;

import java.util.concurrent.Executor;

/** Runs deliveries, e.g. on the main thread. */
public interface Dispatcher extends Executor {
}
