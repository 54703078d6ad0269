// Stands in for javax.inject's Provider under the used name.
package inject;

/** Provides an object each time get is called. */
public interface SubscriptionListener {
    Object get();
}
