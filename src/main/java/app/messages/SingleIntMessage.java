/*
 * Holds one int field, value, as field 1, with its presence tracked in bit 1 of bitField0. That
 * field is required: m() is false until it is set, and the result is cached in
 * memoizedIsInitialized. Serialized size and hash are cached in the inherited k and j, and
 * equality and hashing consider value only when it is set. Builders come from e(), which copies
 * this message into an IntValueBuilder, or from z(), which starts one with a parent.
 */
package app.messages;

import java.io.IOException;

public final class SingleIntMessage extends H3.C1_2 {

    public static final SingleIntMessage defaultInstance = new SingleIntMessage();
    public static final IntValueParser parser = new IntValueParser();

    public int value;

    /**
     * Bit 1 set means value is present. It is written, sized, hashed and compared only then.
     */
    public int bitField0;
    public byte memoizedIsInitialized;

    public SingleIntMessage() {
        this.memoizedIsInitialized = (byte) (-1);
    }

    public SingleIntMessage(H3.p1_2 builder) {
        // Only the no-argument constructor sets memoizedIsInitialized to -1. m() reads the 0 left
        // here as a cached false.
        super(builder);
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final IntValueBuilder e() {
        if (this == defaultInstance) {
            return new IntValueBuilder();
        }
        IntValueBuilder builder = new IntValueBuilder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final int c() {
        int size = this.k;
        int total = 0;
        // A cached size other than -1 is returned without recomputing.
        if (size != -1) {
            return size;
        }

        // An unset value adds nothing, so the size is then just l.c().
        if ((this.bitField0 & 1) != 0) {
            total = H3.n_2.z(1, this.value);
        }

        total += this.l.c();
        this.k = total;
        return total;
    }

    @Override
    public final H3.c_2 d() {
        return defaultInstance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SingleIntMessage)) {
            return super.equals(obj);
        }

        SingleIntMessage intMessage = (SingleIntMessage) obj;

        // Presence must match first. Then the values are compared only if present, and finally the
        // l fields.
        boolean result = hasValue() == intMessage.hasValue();
        if (!result)
            return false;

        // the values are only compared when the field is set
        if (hasValue() && this.value != intMessage.value) {
            return false;
        }

        return l.equals(intMessage.l);
    }

    @Override
    public final int hashCode() {
        int i = this.j;
        if (i != 0) {
            return i;
        }

        // With value unset the hash is l.hashCode() + (base * 29). With value set, base is first
        // mixed with field number 1 and then has value added.
        i = StorageProto.intValueDescriptor.hashCode() + 779;

        if (hasValue()) {
            i = (util.Strings.mixHash(i, 37, 1, 53) + this.value);
        }

        int result = l.hashCode() + (i * 29);
        this.j = result;
        return result;
    }

    @Override
    public final void i(H3.n_2 codedOutputStream) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            // Field 1 is written only when present, followed by the l field.
            codedOutputStream.T(1, this.value);
        }

        this.l.i(codedOutputStream);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }

        if (b == 0) {
            return false;
        }

        // A missing value caches 0, so later calls return false at once.
        if (!hasValue()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        return defaultInstance.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = StorageProto.intValueAccessorTable;
        fieldAccessorTable.c(SingleIntMessage.class, IntValueBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // A builder tied to the given parent; no fields are copied.
        return new IntValueBuilder(parent);
    }
}
