package app.messages;

/** Parser for AuthResponse: the fields AuthResponse writes. */
public final class AuthResponseParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        AuthResponse message = new AuthResponse();
        return message.parseFields(input, tag -> {
            if (tag == 10) {
                message.token = input.h();
                message.bitField |= 1;
            } else if (tag == 16) {
                message.userId = input.o();
                message.bitField |= 2;
            } else if (tag == 26) {
                message.session = (Profile) input.q(Profile.PARSER, extensionRegistry);
                message.bitField |= 4;
            } else {
                return false;
            }
            return true;
        });
    }
}
