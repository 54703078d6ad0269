// Stands in for an unidentified library type under its obfuscated name, implemented by app/licensing/AbstractStorageSession.
package m2;

/** A storage holder with the resource it opened. */
public class s0_2 {
    public q0_2 s;

    /** Checks that a resource is open before it is used. */
    public static void k(q0_2 resource) {
        if (resource == null)
            throw new IllegalStateException("Storage is not open");
    }
}
