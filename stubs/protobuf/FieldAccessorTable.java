// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A message type's field accessor table, like {@link H3.B1_2}. */
public class FieldAccessorTable extends H3.FieldAccessorTable {
    public FieldAccessorTable(H3.S0_2 descriptor, String[] camelCaseNames) {
        super(descriptor, camelCaseNames);
    }

    /** The table of a descriptor holder under this name. */
    public FieldAccessorTable(H3.B1_2 table) {
        this(table.descriptor, table.camelCaseNames);
    }

    @Override
    public FieldAccessorTable ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
        return this;
    }
}
