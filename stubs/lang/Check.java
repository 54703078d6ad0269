// Stands in for the Kotlin runtime's null and equality checks (kotlin.jvm.internal.Intrinsics) under the names
// the firebase.sessions files call; hands on to Intrinsics.
package lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of parameters and values, and null-safe equality.
 */
public final class Check {

    /** Throws NullPointerException naming {@code name} when the parameter is null. */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws NullPointerException naming {@code expression} when its value is null. */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
