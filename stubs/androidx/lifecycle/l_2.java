// Stands in for androidx Lifecycle.State under its obfuscated name (same constants, same order).
package androidx.lifecycle;

/** Lifecycle states, from destroyed to resumed. */
public enum l_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
