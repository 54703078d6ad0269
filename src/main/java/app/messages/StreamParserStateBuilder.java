/*
 * Builds StreamParserState messages: both constructors reach OpaqueBuilder with
 * StreamParserState.KIND, and create() passes this builder to the message's builder constructor.
 */
package app.messages;

/** Builder for StreamParserState. */
public final class StreamParserStateBuilder extends OpaqueBuilder<StreamParserState> {
    public StreamParserStateBuilder() {
        this(null);
    }

    public StreamParserStateBuilder(H3.q1_2 parent) {
        super(parent, StreamParserState.KIND);
    }

    @Override
    protected final StreamParserState create() {
        return new StreamParserState(this);
    }
}
