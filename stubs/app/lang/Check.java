// Stands in for the Kotlin runtime's lateinit check (kotlin.jvm.internal.Intrinsics) under the name the
// renderer files call; hands on to Intrinsics.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * The failure of reading a lateinit property before it is set.
 */
public final class Check {

    /** Throws UninitializedPropertyAccessException naming the property. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
