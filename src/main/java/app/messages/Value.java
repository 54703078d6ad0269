/*
 * Message with one optional text field, data_, marked present by bit 1 of bitField0_. The text is
 * kept as a String or as undecoded bytes until first read. Writing, sizing, equals and hashCode
 * look at data_ only when that bit is set. r() gives a builder prefilled from this message, p() an
 * empty one, and z() one tied to a parent.
 */
package app.messages;

import java.io.IOException;

/** A single text (field 1). */
public final class Value extends H3.C1_2 {
    public static final Value DEFAULT_INSTANCE = new Value();
    public static final ValueParser PARSER = new ValueParser();
    public int bitField0_;
    /**
     * Either a String or H3.j_2 bytes. It is volatile so a String cached by getData is seen by
     * other threads.
     */
    public volatile java.io.Serializable data_;
    /**
     * -1 means not yet checked; m() stores 1 on its first call.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Only this constructor sets data_ to "". The builder constructor leaves it to
     * ValueTextBuilder.l() to assign.
     */
    public Value() {
        data_ = "";
    }

    public Value(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasData() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Decodes bytes on demand and writes the String back into data_ only when bytes.j() is true;
     * otherwise every call decodes again.
     */
    public final String getData() {
        java.io.Serializable ref = data_;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            data_ = text;
        }
        return text;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            H3.C1_2.B(output, 1, data_);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // k holds the size once computed and -1 before that; the first call fills it.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasData()) {
            size += H3.C1_2.u(1, data_);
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
        if (!(obj instanceof Value)) {
            return super.equals(obj);
        }
        Value other = (Value) obj;
        // Presence must match first. When both are unset, the texts are not compared.
        if (hasData() != other.hasData()) {
            return false;
        }
        if (hasData() && !getData().equals(other.getData())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // Starts from 779 plus the descriptor's hash, and mixes in the text after field number 1
        // only when it is present. The result is cached in j with 0 meaning not computed, so a
        // hash that comes out 0 is recomputed on every call.
        int hash = 779 + MessageDescriptors.valueDescriptor.hashCode();
        if (hasData()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getData().hashCode();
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
    public final ValueTextBuilder e() {
        ValueTextBuilder builder = new ValueTextBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 p() {
        // e() on the default instance skips the merge, so the builder comes back empty.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        // Unlike p(), this starts from this message's own values.
        return e();
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ValueTextBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.valueTable.c(Value.class, ValueTextBuilder.class);
    }
}
