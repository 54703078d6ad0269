/*
 * Reads a UserRecord's six fields from tagged input, setting one presence bit in bitField0_ per
 * field (1 to 32 for fields 1 to 6). The loop runs until a tag of 0 or a false result from
 * unknownFields.q. The required handle is not checked in this loop. On error the partial record
 * leaves inside the exception, and l receives the unknown fields either way.
 */
package app.messages;

import java.io.IOException;

/** Parser for UserRecord: handle (field 1, required), userId (2), duration (3, fixed32), rate (4, double), total (5) and password (6). */
public final class SampleParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        UserRecord message = new UserRecord();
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
                        message.bitField0_ |= 1;
                        message.handle = input.h();
                        break;
                    case 16:
                        message.bitField0_ |= 2;
                        message.userId = input.o();
                        break;
                    // 29 is field 3 with wire type 5, a fixed 32-bit value, matching readFixed32.
                    case 29:
                        message.bitField0_ |= 4;
                        message.duration = input.readFixed32();
                        break;
                    // 33 is field 4 with wire type 1, the 64-bit form a double uses.
                    case 33:
                        message.bitField0_ |= 8;
                        message.rate = input.i();
                        break;
                    case 40:
                        message.bitField0_ |= 16;
                        message.total = input.o();
                        break;
                    // 50 is field 6, length-delimited like the handle under tag 10.
                    case 50:
                        message.bitField0_ |= 32;
                        message.password = input.h();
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
