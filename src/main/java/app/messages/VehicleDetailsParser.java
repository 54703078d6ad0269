/*
 * Reads a VehicleDetails tag by tag, storing each known field and setting its has-bit, and passes
 * any other tag to the unknown-field set. The loop ends on tag 0, or when that set's q returns
 * false. On failure, the partly filled message travels on the rethrown
 * InvalidProtocolBufferException.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a VehicleDetails (fields 1 to 7). */
public final class VehicleDetailsParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        VehicleDetails message = new VehicleDetails();
        // Calling getClass throws NullPointerException at once if extensionRegistry is null.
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
                    // Each tag is the field number << 3 plus the wire type. 10 is field 1,
                    // length-delimited; 16, 24, 32, 40 and 56 are fields 2, 3, 4, 5 and 7 as
                    // varints; 49 is field 6 as a 64-bit fixed value (6 << 3 | 1).
                    case 10:
                        message.bitField0_ |= 1;
                        message.name = input.h();
                        break;
                    case 16:
                        message.bitField0_ |= 2;
                        message.timestamp = input.p();
                        break;
                    case 24:
                        message.bitField0_ |= 4;
                        message.capacity = input.o();
                        break;
                    case 32:
                        message.bitField0_ |= 8;
                        message.seats = input.o();
                        break;
                    case 40:
                        message.bitField0_ |= 16;
                        message.mileage = input.p();
                        break;
                    case 49:
                        message.bitField0_ |= 32;
                        message.weight = input.i();
                        break;
                    case 56:
                        message.bitField0_ |= 64;
                        message.active = input.g();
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
            // This runs on success and failure alike. The thrown exception holds this same object,
            // so the caller also sees the unknown fields gathered up to the error.
            message.l = unknownFields.a();
        }
        return message;
    }
}
