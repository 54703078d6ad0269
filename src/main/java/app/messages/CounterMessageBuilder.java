package app.messages;

/** Builder for CounterMessage, holding the fields it writes. */
public final class CounterMessageBuilder extends H3.p1_2 {
    public int bitField;
    public int count;

    public CounterMessageBuilder() {
        super(null);
    }

    public CounterMessageBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.counterTable.c(CounterMessage.class, CounterMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.counterDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return CounterMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final CounterMessage a() {
        return (CounterMessage) super.a();
    }

    @Override
    public final CounterMessage l() {
        CounterMessage message = new CounterMessage(this);
        message.memoizedIsInitialized = -1;
        message.count = count;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(CounterMessage other) {
        if (other == CounterMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            count = other.count;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof CounterMessage) {
            mergeFrom((CounterMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(CounterMessage.PARSER, input, extensionRegistry);
    }
}
