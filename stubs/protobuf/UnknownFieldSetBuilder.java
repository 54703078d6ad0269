// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** Collects unknown fields under the real member names, like {@link H3.h2_2}. */
public class UnknownFieldSetBuilder extends UnknownFieldSet.Builder {
    public UnknownFieldSetBuilder(H3.h2_2 builder) {
        super(builder);
    }
}
