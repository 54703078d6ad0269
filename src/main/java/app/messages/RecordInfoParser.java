package app.messages;

/**
 * Parser for RecordInfo: int32 field 1, string field 2, int64 field 3, bytes field 4, int64 field 5
 * and bool field 6, field n setting presence bit n - 1.
 */
public final class RecordInfoParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        RecordInfo message = new RecordInfo();
        return message.parseFields(input, tag -> {
            switch (tag) {
                case 8:
                    message.intValue = input.o();
                    break;
                case 18:
                    message.text = new proto.ByteString(input.h());
                    break;
                case 24:
                    message.longValue = input.p();
                    break;
                case 34:
                    message.payload = input.h();
                    break;
                case 40:
                    message.otherLong = input.p();
                    break;
                case 48:
                    message.flag = input.g();
                    break;
                default:
                    return false;
            }
            message.bitField0 |= 1 << ((tag >>> 3) - 1);
            return true;
        });
    }
}
