package app.messages;

import java.io.IOException;

/** A count (field 1). */
public final class CounterMessage extends H3.C1_2 {
    public static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    public static final CounterParser PARSER = new CounterParser();
    public int bitField;
    public int count;
    public byte memoizedIsInitialized = -1;

    public CounterMessage() {
    }

    public CounterMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasCount() {
        return (bitField & 1) != 0;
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
        if ((bitField & 1) != 0) {
            output.T(1, count);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasCount()) {
            size += H3.n_2.z(1, count);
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
        if (!(obj instanceof CounterMessage)) {
            return super.equals(obj);
        }
        CounterMessage other = (CounterMessage) obj;
        if (hasCount() != other.hasCount()) {
            return false;
        }
        if (hasCount() && count != other.count) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.counterDescriptor.hashCode();
        if (hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + count;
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
    public final CounterMessageBuilder e() {
        CounterMessageBuilder builder = new CounterMessageBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new CounterMessageBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.counterTable.c(CounterMessage.class, CounterMessageBuilder.class);
    }
}
