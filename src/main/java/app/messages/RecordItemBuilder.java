package app.messages;

/** Builder for RecordItem. */
public final class RecordItemBuilder extends OpaqueBuilder<RecordItem> {
    public RecordItemBuilder() {
        this(null);
    }

    public RecordItemBuilder(H3.q1_2 parent) {
        super(parent, RecordItem.class, RecordItem.PARSER);
    }

    @Override
    protected final RecordItem create() {
        return new RecordItem(this);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackSchema.recordItemMessage.c(RecordItem.class, RecordItemBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackSchema.recordItemType;
    }

    @Override
    public final H3.c_2 d() {
        return RecordItem.DEFAULT_INSTANCE;
    }
}
