// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** A field's descriptor (type only: no field descriptors are built), like {@link H3.Z0_2}. */
public class FieldDescriptor extends H3.Z0_2 {
}
