package app.messages;

/** Parser for BatteryInfo: the fields BatteryInfo writes. */
public final class BatteryInfoParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        BatteryInfo message = new BatteryInfo();
        return message.parseFields(input, tag -> {
            if (tag == 8) {
                message.serverTime = input.p();
                message.bitField |= 1;
            } else if (tag == 18) {
                message.authInfo = (AnnouncementFilter) input.q(AnnouncementFilter.PARSER, extensionRegistry);
                message.bitField |= 2;
            } else if (tag == 26) {
                message.authResponse = (AuthResponse) input.q(AuthResponse.PARSER, extensionRegistry);
                message.bitField |= 4;
            } else if (tag == 34) {
                message.sessionKey = input.h();
                message.bitField |= 8;
            } else {
                return false;
            }
            return true;
        });
    }
}
