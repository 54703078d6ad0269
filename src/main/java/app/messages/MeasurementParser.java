package app.messages;

import java.io.IOException;

/** Parser for Measurement: eleven scalar fields, tags 1 to 11. */
public final class MeasurementParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Measurement message = new Measurement();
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
                        message.bitField |= 0x0001;
                        message.count = input.o();
                        break;
                    case 16:
                        message.bitField |= 0x0002;
                        message.offset = input.o();
                        break;
                    case 24:
                        message.bitField |= 0x0004;
                        message.startTime = input.p();
                        break;
                    case 32:
                        message.bitField |= 0x0008;
                        message.endTime = input.p();
                        break;
                    case 40:
                        message.bitField |= 0x0010;
                        message.minValue = input.p();
                        break;
                    case 48:
                        message.bitField |= 0x0020;
                        message.maxValue = input.p();
                        break;
                    case 56:
                        message.bitField |= 0x0040;
                        message.sumValue = input.p();
                        break;
                    case 64:
                        message.bitField |= 0x0080;
                        message.kind = input.o();
                        break;
                    case 72:
                        message.bitField |= 0x0100;
                        message.enabled = input.g();
                        break;
                    case 81:
                        message.bitField |= 0x0200;
                        message.ratio = input.i();
                        break;
                    case 89:
                        message.bitField |= 0x0400;
                        message.scale = input.i();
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
