package app.messages;

/** Parser for AudienceFilter: the fields AudienceFilter writes. */
public final class AudienceFilterParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        AudienceFilter message = new AudienceFilter();
        return message.parseFields(input, tag -> {
            if (tag == 10) {
                message.name = input.h();
                message.bitField |= 1;
            } else if (tag == 16) {
                message.folderId = input.o();
                message.bitField |= 2;
            } else {
                return false;
            }
            return true;
        });
    }
}
