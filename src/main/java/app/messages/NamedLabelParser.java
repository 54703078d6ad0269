/*
 * Fills a new NamedLabel by giving parseFields a handler that consumes tags 8 and 18 and returns
 * false for any other tag.
 */
package app.messages;

/** Parser for NamedLabel: an id (field 1) and a name (field 2). */
public final class NamedLabelParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        NamedLabel message = new NamedLabel();
        return message.parseFields(input, tag -> {
            switch (tag) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0). Tag 18 is field 2, length-delimited
                // (2 << 3 | 2), and is stored wrapped in a ByteString.
                case 8:
                    message.bitField |= 1;
                    message.id = input.o();
                    return true;
                case 18:
                    message.bitField |= 2;
                    message.name = new ProtoRuntime.ByteString(input.h());
                    return true;
                default:
                    return false;
            }
        });
    }
}
