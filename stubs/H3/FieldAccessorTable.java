// Stands in for the protobuf runtime's descriptor types in the H3 stand-in.
package H3;

/** A message type's field accessor table, like {@link B1_2}. */
public class FieldAccessorTable extends B1_2 {
    public FieldAccessorTable(S0_2 descriptor, String[] camelCaseNames) {
        super(descriptor, camelCaseNames);
    }

    public FieldAccessorTable ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
        return this;
    }
}
