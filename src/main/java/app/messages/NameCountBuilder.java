/*
 * Gathers NameCount's name and count with their presence bits. mergeFrom copies only the fields
 * the other message has set, and l() copies the fields and bits into a new NameCount, which build
 * returns through a(). The descriptor and accessor table come from NameProto.
 */
package app.messages;

/** Builder for NameCount: name (bit 1) and count (bit 2). */
public final class NameCountBuilder extends H3.p1_2 {
    public int bits;
    /**
     * Declared Serializable so that a merged name is kept in whatever form the NameCount held it.
     */
    public java.io.Serializable name = "";
    public int count;

    public NameCountBuilder() {
        super(null);
    }

    public NameCountBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return NameProto.fieldAccessorTable.c(NameCount.class, NameCountBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return NameProto.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return NameCount.defaultInstance;
    }

    @Override
    public final NameCount a() {
        return (NameCount) super.a();
    }

    /**
     * Goes through a(), which narrows the inherited build result to NameCount.
     */
    public final NameCount build() {
        return a();
    }

    @Override
    public final NameCount l() {
        NameCount message = new NameCount(this);
        // -1 makes the new message compute its initialization result on its first check.
        message.memoizedInitialized = -1;
        message.name = name;
        message.count = count;
        // bits is copied unmasked, so any bit the builder holds carries over to the message.
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(NameCount other) {
        if (other == NameCount.defaultInstance) {
            return;
        }
        if ((other.bits & 1) != 0) {
            bits |= 1;
            name = other.name;
        }
        // If other has only count set, count is overwritten and the builder's name and bit 1 stay
        // as they were.
        if ((other.bits & 2) != 0) {
            bits |= 2;
            count = other.count;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof NameCount) {
            mergeFrom((NameCount) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        // The stream is handed to the inherited mergeFromParser together with NameCount.parser.
        return mergeFromParser(NameCount.parser, input, extensionRegistry);
    }
}
