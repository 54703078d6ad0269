package app.messages;

/** The process information of a device stats snapshot; the app reads none of its fields. StreamParser reads it through the parsing constructor. */
public final class StreamParserState extends OpaqueMessage {
    public static final StreamParserState DEFAULT_INSTANCE = new StreamParserState();
    public static final StreamParser PARSER = new StreamParser();

    public StreamParserState() {
    }

    public StreamParserState(H3.p1_2 builder) {
        super(builder);
    }

    /** Reads the message from the stream; every field is kept as an unknown field. */
    public StreamParserState(H3.m_2 input, H3.l1_2 registry) {
        new OpaqueParser(StreamParserState::new).parseInto(this, input, registry);
    }

    @Override
    public final H3.S0_2 descriptor() {
        return OpaqueDescriptors.processInfoDescriptor;
    }

    @Override
    public final StreamParserStateBuilder e() {
        StreamParserStateBuilder builder = new StreamParserStateBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return OpaqueDescriptors.processInfoTable.c(StreamParserState.class, StreamParserStateBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new StreamParserStateBuilder(parent);
    }
}
