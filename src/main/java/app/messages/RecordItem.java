package app.messages;

/** An item of a device record (RecordMessage2); the app reads none of its fields. */
public final class RecordItem extends OpaqueMessage {
    public static final RecordItem DEFAULT_INSTANCE = new RecordItem();
    public static final OpaqueParser PARSER = new OpaqueParser(RecordItem::new);

    public RecordItem() {
    }

    public RecordItem(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final H3.S0_2 descriptor() {
        return TrackSchema.recordItemType;
    }

    @Override
    public final RecordItemBuilder e() {
        RecordItemBuilder builder = new RecordItemBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return TrackSchema.recordItemMessage.c(RecordItem.class, RecordItemBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RecordItemBuilder(parent);
    }
}
