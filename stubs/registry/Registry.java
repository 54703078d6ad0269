// Stands in for play-services' GoogleApiAvailabilityLight under the used name: the default availability checker.
package registry;

/** Tells whether Play services are there. */
public class Registry {
    public static final Registry DEFAULT = new Registry();
}
