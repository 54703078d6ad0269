package app.messages;

/**
 * Parser for TextEntry: string field 1 and int64 field 2 (presence bits 1 and 2), and repeated
 * string field 3, whose list is frozen once the message is read.
 */
public final class TextEntryParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        TextEntry message = new TextEntry();
        try {
            return message.parseFields(input, tag -> {
                switch (tag) {
                    case 10:
                        message.text = new proto.ByteString(input.h());
                        message.bitField0 |= 1;
                        return true;
                    case 16:
                        message.number = input.p();
                        message.bitField0 |= 2;
                        return true;
                    case 26:
                        if (message.items == proto.ProtobufLists.EMPTY_LIST) {
                            message.items = new H3.K1_2();
                        }
                        message.items.t(input.h());
                        return true;
                    default:
                        return false;
                }
            });
        } finally {
            message.items = message.items.d();
        }
    }
}
