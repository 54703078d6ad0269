// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Unknown fields under the real member names: {@link H3.l2} is one, and a message's or builder's
 * unknownFields is a view of the {@link H3.l2} it holds now.
 */
public class UnknownFieldSet {
    private final Supplier<H3.l2> source;

    protected UnknownFieldSet() {
        source = null;
    }

    /** A view of the fields the source holds when read. */
    public UnknownFieldSet(Supplier<H3.l2> source) {
        this.source = source;
    }

    public static UnknownFieldSetBuilder newBuilder() {
        return new UnknownFieldSetBuilder(H3.l2.n());
    }

    /** The fields themselves. */
    public H3.l2 set() {
        return source == null ? (H3.l2) this : source.get();
    }

    public int getSerializedSize() {
        return set().c();
    }

    public void writeTo(H3.n_2 output) throws IOException {
        set().i(output);
    }

    /** Collects unknown fields while a message is parsed, like {@link H3.h2_2}. */
    public static class Builder extends H3.h2_2 {
        public Builder(H3.h2_2 builder) {
            super(builder);
        }

        /** Keeps the field of this tag; false at an end-group tag. */
        public boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
            return q(tag, input);
        }

        /** Keeps a varint value, e.g. an enum number the message does not know. */
        public Builder mergeVarintField(int field, int value) {
            s(field, value);
            return this;
        }

        public H3.l2 build() {
            return a();
        }
    }

    @Override
    public boolean equals(Object other) {
        return set().equals(other);
    }

    @Override
    public int hashCode() {
        return set().hashCode();
    }
}
