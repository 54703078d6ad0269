// Stands in for the Kotlin runtime's lateinit and null checks (kotlin.jvm.internal.Intrinsics) under the name the
// renderer files call; hands on to Intrinsics.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * The failures of reading a lateinit property before it is set and of a null value.
 */
public final class Check {

    /** Throws UninitializedPropertyAccessException naming the property. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNull(value, expression);
    }
}
