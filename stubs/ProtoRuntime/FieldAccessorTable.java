// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** A message type's field accessor table, like {@link H3.B1_2}. */
public class FieldAccessorTable extends protobuf.GeneratedMessageV3.FieldAccessorTable {
    public FieldAccessorTable(H3.B1_2 table) {
        super(table);
    }

    @Override
    public FieldAccessorTable ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
        super.ensureFieldAccessorsInitialized(messageClass, builderClass);
        return this;
    }
}
