// Stands in for javax.inject's Provider under the used name.
package store;

/** Provides an object each time get is called. */
public interface ValueProvider {
    Object get();
}
