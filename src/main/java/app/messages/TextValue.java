/*
 * Holds one optional string with presence bit 1 and carries out writing, sizing, equality, hashing
 * and conversion to a ValueBuilder, with the size kept in k and the hash in j. getValue passes the
 * stored value through MessageFields.cache, keeps what that returns, then turns it into text;
 * equality and hashing both go through getValue.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

/** One optional string (field 1). */
public final class TextValue extends H3.C1_2 {
    public static final TextValue DEFAULT_INSTANCE = new TextValue();
    public static final TextValueParser PARSER = new TextValueParser();
    public int bitField0_;
    public volatile Serializable value = "";
    public byte memoizedIsInitialized = -1;

    public TextValue() {
    }

    public TextValue(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField0_ & 1) != 0;
    }

    public final String getValue() {
        value = MessageFields.cache(value);
        return MessageFields.text(value);
    }

    @Override
    public final ValueBuilder e() {
        ValueBuilder builder = new ValueBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        // k of -1 means not computed; the sum is l's size plus, when bit 1 is set, the size of
        // string field 1.
        if (k == -1) {
            int size = l.c();
            if ((bitField0_ & 1) != 0) { size += H3.C1_2.u(1, value); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0_ & 1) != 0) { H3.C1_2.B(output, 1, value); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        // With no required field, the first call stores 1 and later calls read it back.
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = 1;
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // A non-TextValue is equal only if it is this very object or the superclass equals accepts
        // it.
        if (!(obj instanceof TextValue)) {
            return obj == this || super.equals(obj);
        }
        TextValue other = (TextValue) obj;
        return hasValue() == other.hasValue() && (!hasValue() || getValue().equals(other.getValue()))
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + NestedProtos.valueDescriptor.hashCode();
            // Field number 1 enters as hash * 37 + 1, which is then multiplied by 53 before the
            // string's hash is added.
            if (hasValue()) { hash = (hash * 37 + 1) * 53 + getValue().hashCode(); }
            j = hash * 29 + l.hashCode();
        }
        return j;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return NestedProtos.valueTable.c(TextValue.class, ValueBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ValueBuilder(parent);
    }
}
