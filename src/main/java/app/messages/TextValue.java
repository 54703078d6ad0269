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
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            value = text;
        }
        return text;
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
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) != 0) {
            size += H3.C1_2.u(1, value);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            H3.C1_2.B(output, 1, value);
        }
        l.i(output);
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
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return super.equals(obj);
        }
        TextValue other = (TextValue) obj;
        if (hasValue() != other.hasValue() || hasValue() && !getValue().equals(other.getValue())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + NestedProtos.valueDescriptor.hashCode();
        if (hasValue()) {
            hash = (hash * 37 + 1) * 53 + getValue().hashCode();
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
    public final H3.B1_2 x() {
        return NestedProtos.valueTable.c(TextValue.class, ValueBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ValueBuilder(parent);
    }
}
