// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A field's descriptor (type only: no field descriptors are built), like {@link H3.Z0_2}. */
public class FieldDescriptor extends Descriptors.FieldDescriptor {
}
