// Stands in for the Kotlin property reference type (kotlin.reflect.KProperty) that firebase.sessions hands to its
// DataStore delegate, as a lang.ClassReference.
package reflect;

/**
 * A reference to the property that a delegate serves.
 */
public interface KProperty {
}
