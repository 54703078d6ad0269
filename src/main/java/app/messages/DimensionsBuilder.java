package app.messages;

/** Builder for Record3: count (bit 1, required), name, title, size, label, rank, enabled (bit 0x40). */
public final class DimensionsBuilder extends H3.p1_2 {
    public int bitField0;
    public int count;
    public java.io.Serializable name = "";
    public java.io.Serializable title = "";
    public int size;
    public java.io.Serializable label = "";
    public int rank;
    public boolean enabled;

    public DimensionsBuilder() {
        super(null);
    }

    public DimensionsBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return HandleProto.handleFieldTable.c(Record3.class, DimensionsBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return HandleProto.handleDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Record3.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public final Record3 a() {
        return (Record3) super.a();
    }

    @Override
    public final Record3 l() {
        Record3 message = new Record3(this);
        message.memoizedIsInitialized = -1;
        message.count = count;
        message.name = name;
        message.title = title;
        message.size = size;
        message.label = label;
        message.rank = rank;
        message.enabled = enabled;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Record3 other) {
        if (other == Record3.DEFAULT_INSTANCE) {
            return;
        }
        if (other.hasCount()) {
            count = other.count;
        }
        if (other.hasName()) {
            name = other.name;
        }
        if (other.hasTitle()) {
            title = other.title;
        }
        if (other.hasSize()) {
            size = other.size;
        }
        if (other.hasLabel()) {
            label = other.label;
        }
        if (other.hasRank()) {
            rank = other.rank;
        }
        if (other.hasEnabled()) {
            enabled = other.enabled;
        }
        bitField0 |= other.bitField0;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Record3) {
            mergeFrom((Record3) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Record3.PARSER, input, extensionRegistry);
    }
}
