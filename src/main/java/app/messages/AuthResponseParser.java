package app.messages;

import java.io.IOException;

/** Parser for AuthResponse: the fields AuthResponse writes. */
public final class AuthResponseParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        AuthResponse message = new AuthResponse();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        message.token = input.h();
                        message.bitField |= 1;
                        break;
                    case 16:
                        message.userId = input.o();
                        message.bitField |= 2;
                        break;
                    case 26:
                        message.session = (Profile) input.q(Profile.PARSER, extensionRegistry);
                        message.bitField |= 4;
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        done = !unknownFields.q(tag, input);
                }
            }
        } catch (H3.InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            H3.InvalidProtocolBufferException wrapped = new H3.InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }
}
