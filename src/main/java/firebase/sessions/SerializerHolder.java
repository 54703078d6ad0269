/*
 * Holds the single property reference that SessionDetailsStore passes when looking up its
 * DataStore.
 */
package firebase.sessions;

public final class SerializerHolder {

    public static final reflect.KProperty[] serializers = {new lang.ClassReference(SerializerHolder.class)};
}
