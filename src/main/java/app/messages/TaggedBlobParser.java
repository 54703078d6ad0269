/*
 * Reads a TaggedBlob tag by tag until tag 0, or until the collector of other tags returns false.
 * Each single field is stored and its presence bit set, and field 6 is accepted both one value per
 * tag and as a packed block. The finally block stores the collected tags as l, so a message
 * attached to a thrown exception carries them as well.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a TaggedBlob; tagList (field 6) is read unpacked or packed. */
public final class TaggedBlobParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        TaggedBlob message = new TaggedBlob();
        // getClass on a null registry throws NullPointerException before anything is read.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        // Tells whether tagList still points at the shared default list; the first element in
        // either form replaces it with a new list from H3.C1_2.A().
        boolean tagListCreated = false;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag values are field number times 8 plus wire type: 8 is field 1 varint, 18
                    // field 2 length-delimited, 48 field 6 varint and 50 field 6 length-delimited.
                    case 8:
                        message.bitField0 |= 1;
                        message.kind = input.o();
                        break;
                    case 18:
                        message.bitField0 |= 2;
                        message.name = input.h();
                        break;
                    case 24:
                        message.bitField0 |= 4;
                        message.size = input.p();
                        break;
                    case 32:
                        message.bitField0 |= 8;
                        message.checksum = input.p();
                        break;
                    case 42:
                        message.bitField0 |= 16;
                        message.tags = input.h();
                        break;
                    case 48:
                        if (!tagListCreated) {
                            message.tagList = H3.C1_2.A();
                            tagListCreated = true;
                        }
                        message.tagList.add(input.o());
                        break;
                    case 50: {
                        // The packed form: a length, then the values.
                        int limit = input.f(input.t());
                        if (!tagListCreated) {
                            message.tagList = H3.C1_2.A();
                            tagListCreated = true;
                        }
                        // Values are added while input.c() stays above zero; then limit, which f
                        // returned for the length, is handed back to e.
                        while (input.c() > 0) {
                            message.tagList.add(input.o());
                        }
                        input.e(limit);
                        break;
                    }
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
            if (tagListCreated) {
                ((H3.e_2) message.tagList).j = false;
            }
            message.l = unknownFields.a();
        }
        return message;
    }
}
