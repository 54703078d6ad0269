// Stands in for an unidentified library type under its obfuscated name, implemented by app/licensing/AbstractStorageSession.
package U1;

/** Argument checks. */
public final class v_2 {
    /** Throws when the argument is null. */
    public static void f(Object value) {
        if (value == null)
            throw new NullPointerException();
    }
}
