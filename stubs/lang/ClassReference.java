// Stands in for the Kotlin class reference (kotlin.jvm.internal.ClassReference) stored as the DataStore property
// of firebase.sessions.SerializerHolder.
package lang;

/**
 * Refers to a Java class as the property a delegate serves.
 */
public final class ClassReference implements reflect.KProperty {

    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }
}
