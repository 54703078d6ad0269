// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

import java.io.IOException;

/** Unknown fields under the real member names, holding an {@link H3.l2}. */
public final class UnknownFieldSet {
    public final H3.l2 fields;

    public UnknownFieldSet(H3.l2 fields) {
        this.fields = fields;
    }

    public int getSerializedSize() {
        return fields.c();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        fields.i(output);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldSet && fields.equals(((UnknownFieldSet) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
