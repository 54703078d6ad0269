// Stands in for Kotlin's lateinit check (kotlin.jvm.internal.Intrinsics) under the used name.
package checks;

import kotlin.UninitializedPropertyAccessException;

/** Checks of code compiled from Kotlin. */
public final class Check {
    private Check() {
    }

    /** Throws: the named lateinit property was read before it was set. */
    public static void fail(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }
}
