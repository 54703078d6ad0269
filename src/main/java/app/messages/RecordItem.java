package app.messages;

/** An item of a device record (RecordMessage2); the app reads none of its fields. */
public final class RecordItem extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(TrackSchema.recordItemType, TrackSchema.recordItemMessage,
            RecordItem.class, RecordItemBuilder.class, RecordItemBuilder::new, RecordItem::new);
    public static final RecordItem DEFAULT_INSTANCE = KIND.first(new RecordItem());
    public static final OpaqueParser PARSER = KIND.parser;

    public RecordItem() {
        super(KIND);
    }

    public RecordItem(H3.p1_2 builder) {
        super(KIND, builder);
    }

    @Override
    public final RecordItemBuilder e() {
        return into(new RecordItemBuilder());
    }
}
