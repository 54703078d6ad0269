package app.messages;

/** An attachment of a project answer (its repeated field 8). No code reads or sets any of its fields, so what it is sent is kept as unknown fields and written back. */
public final class Attachment extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(TrackAndProjectDescriptors.attachmentDescriptor, TrackAndProjectDescriptors.attachmentTable,
            Attachment.class, AttachmentBuilder.class, AttachmentBuilder::new, Attachment::new);
    public static final Attachment DEFAULT_INSTANCE = KIND.first(new Attachment());
    public static final OpaqueParser PARSER = KIND.parser;

    public Attachment() {
        super(KIND);
    }

    public Attachment(H3.p1_2 builder) {
        super(KIND, builder);
    }

    @Override
    public final AttachmentBuilder e() {
        return into(new AttachmentBuilder());
    }
}
