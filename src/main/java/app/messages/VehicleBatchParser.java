/*
 * Reads a VehicleBatch from the input one tag at a time, filling batch, total and the vehicle list
 * and setting a has-bit for each scalar. The loop stops on tag 0, or when keeping an unknown field
 * returns false. Any failure rethrows an InvalidProtocolBufferException that carries the partly
 * filled message, and the finally block attaches the gathered unknown fields either way.
 */
package app.messages;

import java.io.IOException;

/** Parser for VehicleBatch: batch and total (fields 1, 2) and the vehicles (field 3). */
public final class VehicleBatchParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        VehicleBatch message = new VehicleBatch();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags follow the protobuf wire format, which is the field number shifted left
                    // three bits plus the wire type. So 8 is field 1 and 16 is field 2, both
                    // varints (type 0), and bits 1 and 2 mark them present.
                    case 8:
                        message.bitField0_ |= 1;
                        message.batch_ = input.o();
                        break;
                    case 16:
                        message.bitField0_ |= 2;
                        message.total_ = input.o();
                        break;
                    // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). The list is replaced by an
                    // ArrayList copy only if it isn't one yet, so the first vehicle makes it
                    // mutable and later ones just append.
                    case 26:
                        if (!(message.vehicle_ instanceof java.util.ArrayList)) {
                            message.vehicle_ = new java.util.ArrayList<>(message.vehicle_);
                        }
                        message.vehicle_.add(input.q(ItemPayload.PARSER, extensionRegistry));
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        done = !unknownFields.q(tag, input);
                }
            }
        } catch (H3.InvalidProtocolBufferException e) {
            // Setting j before rethrowing lets the caller reach what was parsed so far.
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
