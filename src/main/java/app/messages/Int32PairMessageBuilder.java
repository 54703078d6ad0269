/*
 * Collects first and second for an Int32PairMessage. mergeFrom copies only the fields the other
 * message has set, and l() copies both values and the whole bitField into a new message. The
 * builder's bitField uses the same bits 1 and 2 as the message, so it needs no translation.
 */
package app.messages;

/** Builder for Int32PairMessage, holding the fields it writes. */
public final class Int32PairMessageBuilder extends H3.p1_2 {
    public int bitField;
    public int first;
    public int second;

    public Int32PairMessageBuilder() {
        super(null);
    }

    public Int32PairMessageBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.int32PairTable.c(Int32PairMessage.class, Int32PairMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.int32PairDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Int32PairMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Int32PairMessage a() {
        return (Int32PairMessage) super.a();
    }

    @Override
    public final Int32PairMessage l() {
        Int32PairMessage message = new Int32PairMessage(this);
        message.memoizedIsInitialized = -1;
        message.first = first;
        message.second = second;
        // This is copied whole because both bits mean the same thing in the builder and the
        // message; a value whose bit is clear is copied too, but the message ignores it.
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Int32PairMessage other) {
        if (other == Int32PairMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Example: merging an other with bitField 2 and second 7 sets bit 2 and second to 7, and
        // leaves first and bit 1 as they were.
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            first = other.first;
        }
        if ((other.bitField & 2) != 0) {
            bitField |= 2;
            second = other.second;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Only another Int32PairMessage goes through mergeFrom; any other message is passed to v.
        if (other instanceof Int32PairMessage) {
            mergeFrom((Int32PairMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Int32PairMessage.PARSER, input, extensionRegistry);
    }
}
