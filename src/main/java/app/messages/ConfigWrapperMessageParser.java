package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a ConfigWrapperMessage: every field is kept as an unknown field. */
public final class ConfigWrapperMessageParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ConfigWrapperMessage message = new ConfigWrapperMessage();
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        if (!unknownFields.q(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }
}
