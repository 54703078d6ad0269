// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** Where a message's fields are merged while it is read by reflection (the merge target). */
public interface FieldSetter {
    /** Merges an embedded message from the stream into the field. */
    void dispatchNode(CodedInputStream input, ExtensionRegistryLite registry, FieldDescriptor field);

    /** Merges a group from the stream into the field. */
    void dispatchNodeWithKey(CodedInputStream input, ExtensionRegistryLite registry, FieldDescriptor field);

    /** Sets the field's value. */
    FieldSetter putDirect(FieldDescriptor field, Object value);

    /** Adds a value to the repeated field. */
    FieldSetter putKeyedValue(FieldDescriptor field, Object value);

    /** 2 for a packed field, else 1. */
    int getValueType(FieldDescriptor field);
}
