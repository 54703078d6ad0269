// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A .proto file's descriptor, built from an empty schema like {@link H3.a1_2}. */
public class FileDescriptor extends H3.FileDescriptor {
    public static FileDescriptor internalBuildGeneratedFileFrom(String[] schema, H3.a1_2[] dependencies) {
        return new FileDescriptor();
    }

    @Override
    protected H3.S0_2 newType() {
        return new Descriptor();
    }
}
