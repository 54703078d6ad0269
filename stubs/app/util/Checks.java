// Stands in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the used name; hands on to them.
package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Argument checks of code compiled from Kotlin. */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
