// Stands in for protobuf's FieldAccessorTable.FieldAccessor under the used names.
package message;

/** Reads and writes one field of generated messages by reflection. */
public interface FieldAccess {
    Object getField(FieldDescriptor message);

    Object getRepeatedField(MessageBuilderBase builder);

    void setField(MessageBuilderBase builder, Object value);

    void addRepeatedField(MessageBuilderBase builder, Object value);

    boolean hasField2(FieldDescriptor message);

    boolean hasMessageField(MessageBuilderBase builder);

    MessageBuilder newBuilderForField2();

    MessageBuilder getFieldBuilder2(MessageBuilderBase builder);
}
