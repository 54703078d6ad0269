/*
 * Mutable holder for a Value's text and presence bit. l() copies both into a new Value, and
 * mergeFrom copies the text only when the other Value has bit 1 set.
 */
package app.messages;

/** Builder for Value, holding the fields it writes. */
public final class ValueTextBuilder extends H3.p1_2 {
    public int bitField0_;
    /**
     * May hold a String or bytes taken from a parsed Value; either is passed on as it is.
     */
    public java.io.Serializable data_ = "";

    public ValueTextBuilder() {
        super(null);
    }

    public ValueTextBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.valueTable.c(Value.class, ValueTextBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.valueDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Value.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Builds a Value just to ask it, and Value.m() always returns true.
        return l().m();
    }

    @Override
    public final Value a() {
        return (Value) super.a();
    }

    @Override
    public final Value l() {
        Value message = new Value(this);
        message.memoizedIsInitialized = -1;
        message.data_ = data_;
        message.bitField0_ = bitField0_;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Value other) {
        if (other == Value.DEFAULT_INSTANCE) {
            return;
        }
        // Example: a Value with bitField0_ 0 leaves data_ here unchanged, whatever its own data_
        // holds.
        if ((other.bitField0_ & 1) != 0) {
            bitField0_ |= 1;
            data_ = other.data_;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // A Value takes the typed merge; any other message goes to v().
        if (other instanceof Value) {
            mergeFrom((Value) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Value.PARSER, input, extensionRegistry);
    }
}
