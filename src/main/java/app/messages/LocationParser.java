/*
 * Reads a LocationInfo from a coded stream tag by tag, storing fields 1 and 2 as raw byte strings
 * and field 3 through codedInput.o(), with each read setting a presence bit. Any other tag goes to
 * an unknown-field set. Reading stops at tag 0 or when unknownFields.q returns false. On failure
 * the partial message, with its unknown fields attached, travels inside the thrown
 * InvalidProtocolBufferException.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class LocationParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 codedInput,
                          H3.l1_2 extensionRegistryLite) {
        try {
            LocationInfo voidMessage = new LocationInfo();
            // Throws NullPointerException at once if no registry is passed.
            extensionRegistryLite.getClass();
            H3.h2_2 unknownFields = H3.l2.n();

            boolean mutable_bitField0_ = false;

            while (!mutable_bitField0_) {
                try {
                    try {
                        int tag = codedInput.A();
                        if (tag != 0) {
                            // Tags are field number*8 plus wire type: 10 is field 1 and 18 is
                            // field 2, both length-delimited (type 2), and 24 is field 3 as a
                            // varint (type 0), since 24 = 3*8 + 0.
                            if (tag == 10) {
                                H3.j_2 bs = codedInput.h();
                                voidMessage.bitField0 |= 1;
                                voidMessage.name = bs;
                                continue;
                            }

                            if (tag == 18) {
                                H3.j_2 bs = codedInput.h();
                                voidMessage.bitField0 |= 2;
                                voidMessage.value = bs;
                                continue;
                            }

                            if (tag == 24) {
                                voidMessage.bitField0 |= 4;
                                voidMessage.count = codedInput.o();
                                continue;
                            }

                            // Unrecognized tags go to unknownFields; a false return from q ends
                            // the loop the same way tag 0 does.
                            if (unknownFields.q(tag, codedInput)) {
                                continue;
                            }
                        }

                        mutable_bitField0_ = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message rides on the exception in field j, where
                        // builders read it back to merge what was parsed.
                        e.j = voidMessage;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = voidMessage;
                        throw wrapped;
                    }
                } catch (Throwable t) {
                    // Unknown fields are attached even on failure, so the partial message carries
                    // everything read up to the error.
                    voidMessage.l = unknownFields.a();
                    throw t;
                }
            }

            voidMessage.l = unknownFields.a();
            return voidMessage;
        } catch (Throwable t) {
            throw LocationParser.rethrow(t);
        }
    }

    // Throws a checked exception without declaring it.
    private static  <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }


}
