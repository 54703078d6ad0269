package app.messages;

/** Builder for Attachment. */
public final class AttachmentBuilder extends OpaqueBuilder<Attachment> {
    public AttachmentBuilder() {
        this(null);
    }

    public AttachmentBuilder(H3.q1_2 parent) {
        super(parent, Attachment.KIND);
    }

    @Override
    protected final Attachment create() {
        return new Attachment(this);
    }
}
