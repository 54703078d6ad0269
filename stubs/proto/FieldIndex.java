// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.util.Objects;

/** A containing type and a field number, as a map key. */
public final class FieldIndex {
    public final Descriptor type;
    public final int number;

    public FieldIndex(Descriptor type, int number) {
        this.type = type;
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldIndex && ((FieldIndex) other).type == type && ((FieldIndex) other).number == number;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type) * 65535 + number;
    }
}
