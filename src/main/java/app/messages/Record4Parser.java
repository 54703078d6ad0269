package app.messages;

import java.io.IOException;

/** Parser for Record4: id (field 1, required), level, name, title, description, priority and a nested Record2 (field 7). */
public final class Record4Parser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Record4 message = new Record4();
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
                        message.bitField0 |= 1;
                        message.id = input.o();
                        break;
                    case 16:
                        message.bitField0 |= 2;
                        message.level = input.o();
                        break;
                    case 26:
                        message.bitField0 |= 4;
                        message.name = input.h();
                        break;
                    case 34:
                        message.bitField0 |= 8;
                        message.title = input.h();
                        break;
                    case 42:
                        message.bitField0 |= 16;
                        message.description = input.h();
                        break;
                    case 48:
                        message.bitField0 |= 32;
                        message.priority = input.o();
                        break;
                    case 58:
                        message.bitField0 |= 64;
                        message.nested = (Record2) input.q(Record2.parser, extensionRegistry);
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
