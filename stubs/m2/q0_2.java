// Stands in for an unidentified library type under its obfuscated name, implemented by app/licensing/AbstractStorageSession.
package m2;

/** A resource that a storage session holds and closes. */
public interface q0_2 {
    /** Closes it. */
    void f();
}
