package app.messages;

import H3.B1_2;
import H3.C1_2;
import H3.a_2;
import H3.c_2;
import H3.l2;
import H3.n_2;
import H3.p1_2;
import java.io.IOException;

/**
 * The message of EmptyMessageProto, built by DataBuilder. It has no declared fields and carries
 * only its unknown fields.
 */
public final class EmptyMessage extends C1_2 {

    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

    /** The shared default instance, under both names that its callers use. */
    public static final EmptyMessage defaultInstance = DEFAULT_INSTANCE;

    /** Its parser, which keeps every field it reads as an unknown field. */
    public static final OpaqueParser emptyUnknownFields = new OpaqueParser(EmptyMessage::new);

    public byte memoizedIsInitialized;

    public EmptyMessage() {
        memoizedIsInitialized = -1;
    }

    public EmptyMessage(p1_2 parent) {
        super(parent);
    }

    @Override
    public final int c() {
        int size = k;
        if (size == -1) {
            size = l.c();
            k = size;
        }
        return size;
    }

    @Override
    public final B1_2 x() {
        B1_2 table = EmptyMessageProto.emptyMessageFieldTable;
        table.c(EmptyMessage.class, DataBuilder.class);
        return table;
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            j = 29 * (19 * 41 + EmptyMessageProto.emptyMessageDescriptor.hashCode()) + l.hashCode();
        }
        return j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyMessage)) {
            return super.equals(obj);
        }
        return l.equals(((EmptyMessage) obj).l);
    }

    @Override
    public final c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final DataBuilder e() {
        DataBuilder builder = new DataBuilder();
        builder.mergeFromMessage(this);
        return builder;
    }

    /** e() typed for the callers that build from it (TrackingJob). */
    @Override
    public final DataBuilder toBuilder() {
        return e();
    }

    @Override
    public final a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final a_2 r() {
        return e();
    }

    @Override
    public final a_2 z(z3.c_2 parent) {
        return new DataBuilder(parent);
    }

    @Override
    public final l2 k() {
        return l;
    }

    /** No required fields: always initialized. */
    @Override
    public final boolean m() {
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(n_2 output) throws IOException {
        l.i(output);
    }
}
