package app.messages;

/** Parser for EmptyMessage7: no fields; everything read is kept as unknown fields. */
public final class EmptyMessage7Parser extends OpaqueParser {
    public EmptyMessage7Parser() {
        super(EmptyMessage7::new);
    }
}
