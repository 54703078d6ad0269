// Stands in for the protobuf runtime's descriptor types in the H3 stand-in.
package H3;

import java.util.List;

/** A .proto file's descriptor, built from an empty schema like {@link a1_2}. */
public class FileDescriptor extends a1_2 {
    public static FileDescriptor internalBuildGeneratedFileFrom(String[] schema, a1_2[] dependencies) {
        return new FileDescriptor();
    }

    public List<S0_2> getMessageTypes() {
        return g();
    }

    @Override
    protected S0_2 newType() {
        return new Descriptor();
    }
}
