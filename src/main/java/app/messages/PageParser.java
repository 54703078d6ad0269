/*
 * Decodes one PageMessage from the input: an id in field 1 and four fixed 64-bit values x, y,
 * width and height in fields 2 to 5, each setting its own bit from 1 to 16 in bitField. Tags not
 * handled here are passed to unknown.q, and the resulting set is stored in result.l. A failure
 * carries the partial message on the thrown exception.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            PageMessage result = new PageMessage();
            // Fails fast on a null registry.
            extensionRegistry.getClass();
            H3.h2_2 unknown = H3.l2.n();
            boolean done = false;
            try {
                while (!done) {
                    // Lets the compiler accept the catch clauses below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.A();
                    // The wire type is tag & 7: 8 is field 1 as a varint, while 17, 25, 33 and 41
                    // are fields 2 to 5 with wire type 1, a fixed 64-bit value (for example 41 = 5
                    // << 3 | 1).
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            result.bitField |= 1;
                            result.id = input.p();
                            break;
                        case 17:
                            result.bitField |= 2;
                            result.x = input.i();
                            break;
                        case 25:
                            result.bitField |= 4;
                            result.y = input.i();
                            break;
                        case 33:
                            result.bitField |= 8;
                            result.width = input.i();
                            break;
                        case 41:
                            result.bitField |= 16;
                            result.height = input.i();
                            break;
                        default:
                            // A false return ends parsing with the fields read so far.
                            if (!unknown.q(tag, input)) done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException invalid) {
                // The partial message travels with the exception so a merging caller can keep what
                // was decoded.
                invalid.j = result;
                throw invalid;
            } catch (IOException io) {
                InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(io);
                invalid.j = result;
                throw invalid;
            } finally {
                // Stores the unknown fields even when parsing fails.
                result.l = unknown.a();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
