// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

/** Fields read that a message does not know, kept to be written back (hands on to UnknownFieldSet). */
public final class l2 extends protobuf.UnknownFieldSet {
    static final l2 EMPTY = new l2(UnknownFieldSet.getDefaultInstance());
    final UnknownFieldSet set;

    l2(UnknownFieldSet set) {
        this.set = set;
    }

    public static h2_2 n() {
        return new h2_2(UnknownFieldSet.newBuilder());
    }

    public int c() {
        return set.getSerializedSize();
    }

    public void i(n_2 output) throws IOException {
        set.writeTo(output.out);
    }

    l2 merge(l2 other) {
        return new l2(UnknownFieldSet.newBuilder(set).mergeFrom(other.set).build());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof protobuf.UnknownFieldSet && set.equals(((protobuf.UnknownFieldSet) other).set().set);
    }

    @Override
    public int hashCode() {
        return set.hashCode();
    }
}
