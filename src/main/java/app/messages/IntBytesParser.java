/*
 * Parses an Option message. Tag 8 reads count_ through o(), and tags 18 and 26 read name_ and
 * label_ through h(). Each of these sets its own presence bit (1, 2 or 4) in bitField0_. Any other
 * nonzero tag goes to the unknown-field set, and tag 0 or a tag that set refuses ends the loop.
 * Errors carry the partial Option in the exception's j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class IntBytesParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            Option option = new Option();
            // getClass() throws NullPointerException when the registry is null, so a null registry
            // fails before reading.
            extensionRegistryLite.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = codedInputStream.A();
                        if (tag != 0) {
                            // Tag arithmetic: 8 = (1 << 3) | 0 is field 1 as a varint; 18 = (2 <<
                            // 3) | 2 and 26 = (3 << 3) | 2 are fields 2 and 3, both
                            // length-delimited.
                            if (tag == 8) {
                                option.bitField0_ |= 1;
                                option.count_ = codedInputStream.o();
                                continue;
                            }
                            if (tag == 18) {
                                H3.j_2 bytes = codedInputStream.h();
                                // Bits accumulate with |=, so after reading fields 1 and 3
                                // bitField0_ is 1 | 4 = 5.
                                option.bitField0_ |= 2;
                                option.name_ = bytes;
                                continue;
                            }
                            if (tag == 26) {
                                H3.j_2 bytes = codedInputStream.h();
                                option.bitField0_ |= 4;
                                option.label_ = bytes;
                                continue;
                            }
                            // A false result from q ends parsing just as tag 0 does, instead of
                            // throwing.
                            if (unknownFields.q(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.j = option;
                        throw e;
                    } catch (IOException e) {
                        // An IOException from the stream is wrapped so callers only see
                        // InvalidProtocolBufferException, with the partial Option attached the
                        // same way.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = option;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // Stores the unknown fields collected so far on the partial message before the
                    // throwable escapes.
                    option.l = unknownFields.a();
                    throw th;
                }
            }
            option.l = unknownFields.a();
            return option;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave a method that declares none; callers
        // write throw rethrow(th) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
