// Stands in for the protobuf runtime (package proto); nothing creates one here.
package proto;

/** The fields set on a message read by reflection: a value per field (in storage), a list for a repeated one. */
public abstract class MessageFields {
    public Object storage;

    public abstract boolean contains(FieldDescriptor field);

    public abstract void put(FieldDescriptor field, Object value);

    /** Adds the value to the field's list. */
    public abstract void putValue(FieldDescriptor field, Object value);
}
