package app.messages;

/** Parser for AppInfo: int32 code (tag 8) and string message (tag 18). */
public final class AppInfoParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        AppInfo message = new AppInfo();
        return message.parseFields(input, tag -> {
            if (tag == 8) {
                message.code = input.o();
                message.bitField0 |= 1;
            } else if (tag == 18) {
                message.message = input.h();
                message.bitField0 |= 2;
            } else {
                return false;
            }
            return true;
        });
    }
}
