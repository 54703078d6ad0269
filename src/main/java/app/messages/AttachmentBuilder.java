package app.messages;

/** Builder for Attachment. */
public final class AttachmentBuilder extends H3.p1_2 {
    public int bitField;

    public AttachmentBuilder() {
        super(null);
    }

    public AttachmentBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors2.attachmentTable.c(Attachment.class, AttachmentBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors2.attachmentDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Attachment.DEFAULT_INSTANCE;
    }

    @Override
    public final Attachment a() {
        return (Attachment) super.a();
    }

    @Override
    public final Attachment l() {
        Attachment message = new Attachment(this);
        message.memoizedIsInitialized = -1;
        message.bitField = bitField & 0;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Attachment other) {
        if (other == Attachment.DEFAULT_INSTANCE) {
            return;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Attachment) {
            mergeFrom((Attachment) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Attachment.PARSER, input, extensionRegistry);
    }
}
