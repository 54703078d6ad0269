// Stands in for Kotlin's parameter checks (kotlin.jvm.internal.Intrinsics) under the used name; hands on to them.
package validation;

import kotlin.jvm.internal.Intrinsics;

/** Argument checks of code compiled from Kotlin. */
public final class Check {
    private Check() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
