package app.messages;

/** Builder for RecipientList. */
public final class RecipientListBuilder extends H3.p1_2 {
    public int bitField;
    public int value;

    public RecipientListBuilder() {
        super(null);
    }

    public RecipientListBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.recipientListTable.c(RecipientList.class, RecipientListBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.recipientListDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return RecipientList.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        return l().m();
    }

    @Override
    public final RecipientList a() {
        return (RecipientList) super.a();
    }

    @Override
    public final RecipientList l() {
        RecipientList message = new RecipientList(this);
        message.memoizedIsInitialized = -1;
        message.value = value;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(RecipientList other) {
        if (other == RecipientList.DEFAULT_INSTANCE) {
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
        if (other instanceof RecipientList) {
            mergeFrom((RecipientList) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(RecipientList.PARSER, input, extensionRegistry);
    }
}
