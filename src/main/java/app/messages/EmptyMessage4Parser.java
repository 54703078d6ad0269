package app.messages;

/** Parser for EmptyMessage4: no fields; everything read is kept as unknown fields. */
public final class EmptyMessage4Parser extends OpaqueParser {
    public EmptyMessage4Parser() {
        super(EmptyMessage4::new);
    }
}
