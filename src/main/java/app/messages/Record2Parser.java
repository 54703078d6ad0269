package app.messages;

import java.io.IOException;

/** Parser for Record2: Record2's fields 1 to 20, with the string lists 8 and 9. */
public final class Record2Parser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Record2 message = new Record2();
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
                        message.bitField |= 0x00000001;
                        message.major = input.o();
                        break;
                    case 16:
                        message.bitField |= 0x00000002;
                        message.minor = input.o();
                        break;
                    case 24:
                        message.bitField |= 0x00000004;
                        message.patch = input.o();
                        break;
                    case 32:
                        message.bitField |= 0x00000008;
                        message.build = input.o();
                        break;
                    case 40:
                        message.bitField |= 0x00000010;
                        message.startTime = input.p();
                        break;
                    case 48:
                        message.bitField |= 0x00000020;
                        message.endTime = input.p();
                        break;
                    case 56:
                        message.bitField |= 0x00000040;
                        message.duration = input.p();
                        break;
                    case 66:
                        if (!((H3.e_2) message.tags).j) {
                            message.tags = new H3.K1_2(message.tags);
                        }
                        message.tags.t(input.h());
                        break;
                    case 74:
                        if (!((H3.e_2) message.labels).j) {
                            message.labels = new H3.K1_2(message.labels);
                        }
                        message.labels.t(input.h());
                        break;
                    case 80:
                        message.bitField |= 0x00000080;
                        message.createdAt = input.p();
                        break;
                    case 88:
                        message.bitField |= 0x00000100;
                        message.updatedAt = input.p();
                        break;
                    case 96:
                        message.bitField |= 0x00000200;
                        message.priority = input.o();
                        break;
                    case 106:
                        message.bitField |= 0x00000400;
                        message.title = input.h();
                        break;
                    case 114:
                        message.bitField |= 0x00000800;
                        message.label = input.h();
                        break;
                    case 120:
                        message.bitField |= 0x00001000;
                        message.pageNumber = input.o();
                        break;
                    case 128:
                        message.bitField |= 0x00002000;
                        message.limit = input.o();
                        break;
                    case 136:
                        message.bitField |= 0x00004000;
                        message.enabled = input.g();
                        break;
                    case 144:
                        message.bitField |= 0x00008000;
                        message.size = input.p();
                        break;
                    case 152:
                        message.bitField |= 0x00010000;
                        message.total = input.p();
                        break;
                    case 162:
                        message.bitField |= 0x00020000;
                        message.comment = input.h();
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
