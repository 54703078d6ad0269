/*
 * Decodes one CategoryFilter message with two known fields. Tag 8 (field 1, varint) fills id
 * through input.o() and sets bit 1. Tag 18 (field 2, length-delimited) stores input.h()'s result
 * as name and sets bit 2. Tag 0, or a false return from _ufs.q for any other tag, ends the loop.
 * On failure the partly read message rides on the exception's j field, and _ufs.a() is stored into
 * message.l in every case.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class PairMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        try {
            CategoryFilter message = new CategoryFilter();
            int tag;

            // Only a null check: a null registry fails with NullPointerException before reading.
            registry.getClass();

            H3.h2_2 _ufs = H3.l2.n();
            try {
                boolean done = false;
                while (!done) {
                    try {
                        // Lets the checked catch clauses below compile
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        switch (tag = input.A()) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                message.bitField0 |= 1;
                                message.id = input.o();
                                break;
                            case 18:
                                H3.j_2 messageView = input.h();
                                message.bitField0 |= 2;
                                message.name = messageView;
                                break;
                            default:
                                if (!_ufs.q(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.j = message;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e);
                        invalid.j = message;
                        throw invalid;
                    }
                }
            } finally {
                message.l = _ufs.a();
            }

            return message;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so a() declares nothing.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
