package app.messages;

/** Builder for StreamParserState. */
public final class StreamParserStateBuilder extends OpaqueBuilder<StreamParserState> {
    public StreamParserStateBuilder() {
        this(null);
    }

    public StreamParserStateBuilder(H3.q1_2 parent) {
        super(parent, StreamParserState.class, StreamParserState.PARSER);
    }

    @Override
    protected final StreamParserState create() {
        return new StreamParserState(this);
    }

    @Override
    public final H3.B1_2 H() {
        return OpaqueDescriptors.processInfoTable.c(StreamParserState.class, StreamParserStateBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return OpaqueDescriptors.processInfoDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return StreamParserState.DEFAULT_INSTANCE;
    }
}
