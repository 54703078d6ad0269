// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A message parser under its real member name, like {@link H3.d_2}. */
public abstract class AbstractParser extends H3.d_2 {
    /** Reads a message's fields up to the end of the input, without checking required ones. */
    public abstract Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry);

    @Override
    public Object a(H3.m_2 input, H3.l1_2 registry) {
        return parsePartialFrom(input instanceof CodedInputStream ? (CodedInputStream) input : new CodedInputStream(input),
                registry == null || registry instanceof ExtensionRegistryLite ? (ExtensionRegistryLite) registry
                        : new ExtensionRegistryLite());
    }
}
