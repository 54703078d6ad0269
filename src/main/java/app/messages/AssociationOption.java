package app.messages;

import java.io.IOException;

/** An association handle: one required int (field 1). */
public final class AssociationOption extends H3.C1_2 {
    public static final AssociationOption DEFAULT_INSTANCE = new AssociationOption();
    public static final AssociationOptionParser PARSER = new AssociationOptionParser();
    public int bitField;
    public int value;
    public byte memoizedIsInitialized = -1;

    public AssociationOption() {
    }

    public AssociationOption(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField & 1) != 0;
    }

    public static final AssociationOption defaultInstance = DEFAULT_INSTANCE;

    public static final AssociationOptionParser parser = PARSER;

    @Override
    public final ValueBuilder3 e() {
        ValueBuilder3 builder = new ValueBuilder3();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = l.c();
            if ((bitField & 1) != 0) { size += H3.n_2.z(1, value); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) { output.T(1, value); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = (byte) (hasValue() ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AssociationOption)) {
            return obj == this || super.equals(obj);
        }
        AssociationOption other = (AssociationOption) obj;
        return hasValue() == other.hasValue() && (!hasValue() || value == other.value)
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + AssociationProto.handleDescriptor.hashCode();
            if (hasValue()) { hash = (hash * 37 + 1) * 53 + value; }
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
        return AssociationProto.handleMessage.c(AssociationOption.class, ValueBuilder3.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ValueBuilder3(parent);
    }
}
