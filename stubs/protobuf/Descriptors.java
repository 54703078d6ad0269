// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** Holds the descriptor types under their real names. */
public final class Descriptors {
    private Descriptors() {
    }

    /** A message type's descriptor, like {@link H3.S0_2}. */
    public static class Descriptor extends H3.S0_2 {
    }

    /** A field's descriptor, like {@link H3.Z0_2}. */
    public static class FieldDescriptor extends H3.Z0_2 {
    }
}
