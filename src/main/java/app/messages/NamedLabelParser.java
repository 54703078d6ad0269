package app.messages;

import java.io.IOException;

/** Parser for NamedLabel: an id (field 1) and a name (field 2). */
public final class NamedLabelParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        NamedLabel message = new NamedLabel();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        message.bitField |= 1;
                        message.id = input.o();
                        break;
                    case 18:
                        message.bitField |= 2;
                        message.name = new ProtoRuntime.ByteString(input.h());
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
            message.keepUnknownFields(unknownFields.a());
        }
        return message;
    }
}
