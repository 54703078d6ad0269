package app.messages;

import java.io.IOException;

/** A list of serial numbers (field 1, repeated string). */
public final class AckMessage extends H3.C1_2 {
    public static final AckMessage DEFAULT_INSTANCE = new AckMessage();
    public static final AckMessageParser PARSER = new AckMessageParser();
    public H3.L1_2 list = H3.K1_2.m;
    public byte memoizedIsInitialized = -1;

    public AckMessage() {
    }

    public AckMessage(H3.p1_2 builder) {
        super(builder);
    }

    public static final AckMessage defaultInstance = DEFAULT_INSTANCE;

    public static final AckMessageParser parser = PARSER;

    @Override
    public final SettingsBuilder5 e() {
        SettingsBuilder5 builder = new SettingsBuilder5();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFromMessage(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = l.c();
            for (int i = 0; i < list.size(); i++) { size += H3.C1_2.u(1, list.l(i)); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        for (int i = 0; i < list.size(); i++) { H3.C1_2.B(output, 1, list.l(i)); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = 1;
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AckMessage)) {
            return obj == this || super.equals(obj);
        }
        AckMessage other = (AckMessage) obj;
        return list.equals(other.list)
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + TrackSchema.serialOnlyType.hashCode();
            if (!list.isEmpty()) { hash = (hash * 37 + 1) * 53 + list.hashCode(); }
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
        return TrackSchema.serialOnlyMessage.c(AckMessage.class, SettingsBuilder5.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new SettingsBuilder5(parent);
    }
}
