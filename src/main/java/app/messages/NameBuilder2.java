/*
 * Holds NameMessage2's only field, value, with presence bit 1 in bitField. setValue, mergeFrom,
 * and merges from other messages or streams fill it in, and l() copies the value and the bits into
 * a new NameMessage2. value starts as an empty String.
 */
package app.messages;

/** Builder for NameMessage2, holding the fields it writes. */
public final class NameBuilder2 extends H3.p1_2 {
    public int bitField;
    /**
     * Typed Object because mergeFrom copies the other message's reference as it is, whatever form
     * that message holds the value in.
     */
    public Object value = "";

    public NameBuilder2() {
        super(null);
    }

    public NameBuilder2(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return CountedTagProto.nameMessageAccessorTable.c(NameMessage2.class, NameBuilder2.class);
    }

    @Override
    public final H3.S0_2 f() {
        return CountedTagProto.nameMessageDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return NameMessage2.DEFAULT_INSTANCE;
    }

    /**
     * Narrows the inherited a() result to NameMessage2.
     */
    @Override
    public final NameMessage2 a() {
        return (NameMessage2) super.a();
    }

    @Override
    public final NameMessage2 l() {
        NameMessage2 message = new NameMessage2(this);
        // -1 makes the new message work out its initialization result afresh.
        message.memoizedIsInitialized = -1;
        message.value = value;
        // The bits are copied whole, without a mask.
        message.bitField = bitField;
        K();
        return message;
    }

    public final void setValue(String value) {
        bitField |= 1;
        this.value = value;
        L();
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(NameMessage2 other) {
        if (other == NameMessage2.DEFAULT_INSTANCE) {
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
        if (other instanceof NameMessage2) {
            mergeFrom((NameMessage2) other);
        } else {
            // Messages of any other type are left to the inherited v.
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(NameMessage2.PARSER, input, extensionRegistry);
    }
}
