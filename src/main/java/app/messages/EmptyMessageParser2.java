package app.messages;

/** Parser for EmptyMessage5: no fields; everything read is kept as unknown fields. */
public final class EmptyMessageParser2 extends OpaqueParser {
    public EmptyMessageParser2() {
        super(EmptyMessage5::new);
    }
}
