// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** Base of the message parsers. */
public abstract class d_2 {
    /** The empty extension registry. */
    public static final l1_2 a = new l1_2();

    /** Reads one message from the stream, keeping fields it does not know. */
    public abstract Object a(m_2 input, l1_2 registry);

    /** Reads one message, under its real name. */
    public Object parsePartialFrom(m_2 input, l1_2 registry) {
        return a(input, registry);
    }

    /** Throws when a parsed message lacks a required field. */
    public static void b(O1_2 message) {
        if (!message.m()) {
            InvalidProtocolBufferException e =
                    new InvalidProtocolBufferException("Message missing required fields: " + message.getClass().getName());
            e.j = message;
            throw e;
        }
    }
}
