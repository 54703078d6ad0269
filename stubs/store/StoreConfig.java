// Stands in for datatransport's event store configuration under the used name (a type only here).
package store;

/** Limits of the event store. */
public class StoreConfig {
}
