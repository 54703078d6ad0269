/*
 * Decodes an IntPair from a protobuf input stream. Tag 8 fills first and tag 16 fills second, and
 * each sets presence bit 1 or 2. Other tags are handed to an unknown-field set until a zero tag,
 * or a tag that set does not accept, ends the loop. On failure the exception carries the partly
 * filled pair, and the unknown fields read so far are attached to it before the exception
 * propagates.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class IntPairParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            IntPair intPair = new IntPair();
            // Throws a NullPointerException at once when no registry is passed.
            extensionRegistry.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Lets the checked exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.A();
                        if (tag != 0) {
                            // Under the protobuf wire format, tag 8 is field 1 and tag 16 is field
                            // 2, both as varints (n<<3|0).
                            if (tag != 8) {
                                if (tag != 16) {
                                    // A tag the unknown-field set does not accept ends the loop,
                                    // and the pair is returned as read so far.
                                    if (!unknownFields.q(tag, input)) {
                                        done = true;
                                    }
                                } else {
                                    intPair.bitField |= 2;
                                    intPair.second = input.p();
                                }
                            } else {
                                intPair.bitField |= 1;
                                intPair.first = input.o();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled pair travels with the exception, so a caller can still
                        // merge what was decoded.
                        e.j = intPair;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                        e3.j = intPair;
                        throw e3;
                    }
                } catch (Throwable th) {
                    // Stores unknown fields before rethrowing, so the partial pair keeps
                    // everything read up to the error.
                    intPair.l = unknownFields.a();
                    throw th;
                }
            }
            intPair.l = unknownFields.a();
            return intPair;
        } catch (Throwable thrown) {
            // Any throwable passes through unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
