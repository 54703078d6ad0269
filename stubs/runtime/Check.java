// Stands in for Kotlin's Intrinsics under a changed name; hands on to kotlin-stdlib.
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** The null and equality checks Kotlin code compiles to. */
public final class Check {
    private Check() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
