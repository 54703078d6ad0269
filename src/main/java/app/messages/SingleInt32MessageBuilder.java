/*
 * Collects an optional int32 and its presence bit, either through mergeFrom or by parsing with
 * SingleInt32Message.PARSER, and l() copies both into a new SingleInt32Message. u routes a
 * SingleInt32Message to mergeFrom and any other message to v.
 */
package app.messages;

/** Builder for SingleInt32Message, holding the fields it writes. */
public final class SingleInt32MessageBuilder extends H3.p1_2 {
    public int bitField;
    public int value;

    public SingleInt32MessageBuilder() {
        super(null);
    }

    public SingleInt32MessageBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.singleInt32Table.c(SingleInt32Message.class, SingleInt32MessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.singleInt32Descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return SingleInt32Message.DEFAULT_INSTANCE;
    }

    @Override
    public final SingleInt32Message a() {
        return (SingleInt32Message) super.a();
    }

    @Override
    public final SingleInt32Message l() {
        SingleInt32Message message = new SingleInt32Message(this);
        // Clears the new message's cached m() answer, so SingleInt32Message.m() works it out on
        // its first call.
        message.memoizedIsInitialized = -1;
        message.value = value;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(SingleInt32Message other) {
        // The default instance has no bit set and is skipped; in any other message a clear bit 1
        // leaves this builder's value as it was.
        if (other == SingleInt32Message.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            value = other.value;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof SingleInt32Message) {
            mergeFrom((SingleInt32Message) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(SingleInt32Message.PARSER, input, extensionRegistry);
    }
}
