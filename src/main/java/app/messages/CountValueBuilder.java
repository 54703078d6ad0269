package app.messages;

/** Builder for CountValue, holding the fields it writes. */
public final class CountValueBuilder extends H3.p1_2 {
    public int bitField;
    public int count;

    public CountValueBuilder() {
        super(null);
    }

    public CountValueBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ServiceDescriptors.countValueAccessorTable.c(CountValue.class, CountValueBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.countValueDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return CountValue.defaultInstance;
    }

    @Override
    public final CountValue a() {
        return (CountValue) super.a();
    }

    @Override
    public final CountValue l() {
        CountValue message = new CountValue(this);
        message.memoizedIsInitialized = -1;
        message.count = count;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFromMessage(CountValue other) {
        if (other == CountValue.defaultInstance) {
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
        if (other instanceof CountValue) {
            mergeFromMessage((CountValue) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(CountValue.parser, input, extensionRegistry);
    }
}
