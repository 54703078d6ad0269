/*
 * Holds one optional int32 with a presence bit and carries out writing, sizing, equality, hashing
 * and conversion to a SingleInt32MessageBuilder over it. c() and hashCode() compute their result
 * once and keep it in the inherited k and j, so a later change to value does not show in them. l
 * is written, counted, compared and hashed after the value.
 */
package app.messages;

import java.io.IOException;

/** A single int32 value (field 1). */
public final class SingleInt32Message extends H3.C1_2 {
    public static final SingleInt32Message DEFAULT_INSTANCE = new SingleInt32Message();
    public static final SingleInt32Parser PARSER = new SingleInt32Parser();
    /**
     * Bit 1 marks value as set; hasValue, writing, sizing, equality and the hash all test it.
     */
    public int bitField;
    public int value;
    public byte memoizedIsInitialized = -1;

    public SingleInt32Message() {
    }

    public SingleInt32Message(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField & 1) != 0;
    }

    @Override
    public final boolean m() {
        // -1 means not yet checked; with no required field, the first call stores 1 and later
        // calls read it back.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, value);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        // -1 in k means not computed; a stored 0, the size of an empty message, is a real result
        // and is returned.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasValue()) {
            size += H3.n_2.z(1, value);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingleInt32Message)) {
            return super.equals(obj);
        }
        SingleInt32Message other = (SingleInt32Message) obj;
        // Presence must match before values are compared: a value set to 0 and an unset one both
        // read 0 but are not equal.
        if (hasValue() != other.hasValue()) {
            return false;
        }
        if (hasValue() && value != other.value) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // 0 means not computed, so a hash that works out to 0 is recomputed on every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.singleInt32Descriptor.hashCode();
        if (hasValue()) {
            // mixHash is given field number 1 between the multipliers 37 and 53, and the value is
            // added to its result.
            hash = util.Strings.mixHash(hash, 37, 1, 53) + value;
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final SingleInt32MessageBuilder e() {
        SingleInt32MessageBuilder builder = new SingleInt32MessageBuilder();
        // The default instance yields an empty builder; any other message is merged in so the
        // builder starts with its set fields.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new SingleInt32MessageBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.singleInt32Table.c(SingleInt32Message.class, SingleInt32MessageBuilder.class);
    }
}
