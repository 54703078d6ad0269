package app.messages;

/** The process information of a device stats snapshot; the app reads none of its fields. StreamParser reads it through the parsing constructor. */
public final class StreamParserState extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(OpaqueDescriptors.processInfoDescriptor, OpaqueDescriptors.processInfoTable,
            StreamParserState.class, StreamParserStateBuilder.class, StreamParserStateBuilder::new, StreamParserState::new);
    public static final StreamParserState DEFAULT_INSTANCE = KIND.first(new StreamParserState());
    public static final StreamParser PARSER = new StreamParser();

    public StreamParserState() {
        super(KIND);
    }

    public StreamParserState(H3.p1_2 builder) {
        super(KIND, builder);
    }

    /** Reads the message from the stream; every field is kept as an unknown field. */
    public StreamParserState(H3.m_2 input, H3.l1_2 registry) {
        super(KIND);
        KIND.parser.parseInto(this, input, registry);
    }

    @Override
    public final StreamParserStateBuilder e() {
        return into(new StreamParserStateBuilder());
    }
}
