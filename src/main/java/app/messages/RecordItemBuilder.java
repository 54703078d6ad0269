package app.messages;

/** Builder for RecordItem. */
public final class RecordItemBuilder extends OpaqueBuilder<RecordItem> {
    public RecordItemBuilder() {
        this(null);
    }

    public RecordItemBuilder(H3.q1_2 parent) {
        super(parent, RecordItem.KIND);
    }

    @Override
    protected final RecordItem create() {
        return new RecordItem(this);
    }
}
