package app.messages;

import java.io.IOException;

/** The recipients of an announcement, as an int value (field 1). */
public final class RecipientList extends H3.C1_2 {
    public static final RecipientList DEFAULT_INSTANCE = new RecipientList();
    public static final IntMessageParser PARSER = new IntMessageParser();
    public int bitField;
    public int value;
    public byte memoizedIsInitialized = -1;

    public RecipientList() {
    }

    public RecipientList(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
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
            output.T(1, value);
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
        if (!(obj instanceof RecipientList)) {
            return super.equals(obj);
        }
        RecipientList other = (RecipientList) obj;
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
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.recipientListDescriptor.hashCode();
        if (hasValue()) {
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
    public final RecipientListBuilder e() {
        RecipientListBuilder builder = new RecipientListBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RecipientListBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.recipientListTable.c(RecipientList.class, RecipientListBuilder.class);
    }
}
