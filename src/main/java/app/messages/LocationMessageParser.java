/*
 * Reads a Location from input tag by tag. For each of fields 1 to 6 it sets the field and its
 * presence bit, field 7 values are appended to items, and other tags are stored as unknown fields.
 * Field 7 is accepted both as one value per tag and as a length-delimited run of values. The
 * finally block attaches the unknown fields and, when this parse made the items list, sets that
 * list's j to false, so both steps happen even when reading throws.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a Location; items (field 7) are read unpacked or packed. */
public final class LocationMessageParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Location message = new Location();
        // Fails with NullPointerException before reading if extensionRegistry is null.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        // Becomes true once this parse has replaced the default items list. Only a list made here
        // is touched in finally, so H3.D1_2.m is never changed.
        boolean itemsCreated = false;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags are the field number times 8 plus the wire type. 8, 16, 32, 40 and 56
                    // are varint fields 1, 2, 4, 5 and 7, and 26 and 50 are length-delimited
                    // fields 3 and 6.
                    case 8:
                        message.presenceBits |= 1;
                        message.count = input.o();
                        break;
                    case 16:
                        message.presenceBits |= 2;
                        message.code = input.o();
                        break;
                    case 26:
                        message.presenceBits |= 4;
                        // The raw value from input.h is stored, and getLabel converts it to text
                        // when first called.
                        message.label = input.h();
                        break;
                    case 32:
                        message.presenceBits |= 8;
                        message.timestamp = input.p();
                        break;
                    case 40:
                        message.presenceBits |= 16;
                        message.id = input.p();
                        break;
                    case 50:
                        message.presenceBits |= 32;
                        message.name = input.h();
                        break;
                    case 56:
                        if (!itemsCreated) {
                            message.items = H3.C1_2.A();
                            itemsCreated = true;
                        }
                        message.items.add(input.o());
                        break;
                    // Tag 58 is field 7 with wire type 2. Values are read while input.c() stays
                    // above zero, and the value from input.f is handed back to input.e afterwards.
                    // Runs and single values share one list, so tag 56 with 3 and then tag 58 with
                    // 4, 5 give [3, 4, 5].
                    case 58: {
                        // The packed form: a length, then the values.
                        int limit = input.f(input.t());
                        if (!itemsCreated) {
                            message.items = H3.C1_2.A();
                            itemsCreated = true;
                        }
                        while (input.c() > 0) {
                            message.items.add(input.o());
                        }
                        input.e(limit);
                        break;
                    }
                    default:
                        // Fields this message does not know are kept, to be written back.
                        if (!unknownFields.q(tag, input)) {
                            // Ends the loop when q reports false for the tag; tag 0 ends it
                            // through case 0.
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message is set on the exception; an IOException is wrapped and marked
            // the same way.
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            if (itemsCreated) {
                ((H3.e_2) message.items).j = false;
            }
            message.l = unknownFields.a();
        }
        return message;
    }
}
