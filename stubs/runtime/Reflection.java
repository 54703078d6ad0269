// Stands in for Kotlin's Reflection under a changed name.
package runtime;

/** Kotlin class references of Java classes. */
public final class Reflection {
    private Reflection() {
    }

    public static ClassReference getOrCreateKotlinClass(Class<?> jClass) {
        return new ClassReference(jClass);
    }
}
