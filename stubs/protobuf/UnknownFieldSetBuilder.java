// Stands in for the protobuf runtime under the name some messages use; hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;

/** Collects unknown fields under the real member names, like {@link H3.h2_2}. */
public class UnknownFieldSetBuilder extends H3.h2_2 {
    public UnknownFieldSetBuilder(H3.h2_2 builder) {
        super(builder);
    }

    /** Keeps the field of this tag; false at an end-group tag. */
    public boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
        return q(tag, input);
    }

    public H3.l2 build() {
        return a();
    }
}
