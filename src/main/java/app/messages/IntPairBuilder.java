/*
 * Collects first and second for an IntPair. mergeFrom copies only the fields whose bit is set in
 * the other message, and l() copies both values and the whole bitField into a new IntPair. The
 * builder's bits 1 and 2 mean the same as the message's, so the flags carry over unchanged.
 */
package app.messages;

/** Builder for IntPair, holding the fields it writes. */
public final class IntPairBuilder extends H3.p1_2 {
    public int bitField;
    public int first;
    public long second;

    public IntPairBuilder() {
        super(null);
    }

    public IntPairBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.intPairTable.c(IntPair.class, IntPairBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.intPairDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return IntPair.DEFAULT_INSTANCE;
    }

    @Override
    public final IntPair a() {
        return (IntPair) super.a();
    }

    @Override
    public final IntPair l() {
        IntPair message = new IntPair(this);
        message.memoizedIsInitialized = -1;
        message.first = first;
        message.second = second;
        // Both bits mean the same thing in the message, so bitField is copied whole; a value whose
        // bit is clear is carried along but ignored.
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(IntPair other) {
        if (other == IntPair.DEFAULT_INSTANCE) {
            return;
        }
        // Example: an other with bitField 3, first 4 and second 9 sets both bits and both values;
        // with bitField 1, only first changes.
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
        // Only another IntPair goes through mergeFrom; any other message is passed to v.
        if (other instanceof IntPair) {
            mergeFrom((IntPair) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(IntPair.PARSER, input, extensionRegistry);
    }
}
