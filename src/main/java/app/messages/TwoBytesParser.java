/*
 * Parses an AssociationSource. Tag 10 stores field 1 into title with bit 1, and tag 18 stores
 * field 2 into body with bit 2; both are read through h(). Other nonzero tags go to the
 * unknown-field set, and the loop ends at tag 0 or when that set's q returns false. A failure
 * carries the partly built AssociationSource in the exception's j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class TwoBytesParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            AssociationSource associationSource = new AssociationSource();
            // getClass() throws NullPointerException for a null registry before any read.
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
                            // 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2: fields 1 and 2, both
                            // length-delimited.
                            if (tag == 10) {
                                H3.j_2 bytes = codedInputStream.h();
                                // A repeated field 1 overwrites title, so the last occurrence wins
                                // and bit 1 stays set.
                                associationSource.bitField0_ = 1 | associationSource.bitField0_;
                                associationSource.title = bytes;
                                continue;
                            }
                            if (tag == 18) {
                                H3.j_2 bytes = codedInputStream.h();
                                associationSource.bitField0_ |= 2;
                                associationSource.body = bytes;
                                continue;
                            }
                            // A false result from q stops parsing exactly as tag 0 does.
                            if (unknownFields.q(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.j = associationSource;
                        throw e;
                    } catch (IOException e) {
                        // An IOException is wrapped so callers handle one exception type, still
                        // carrying the partial message.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = associationSource;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // Attaches the unknown fields read so far to the partial message before the
                    // throwable leaves.
                    associationSource.l = unknownFields.a();
                    throw th;
                }
            }
            associationSource.l = unknownFields.a();
            return associationSource;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast passes the original throwable through unchanged; the RuntimeException
        // return type is never actually produced.
        throw (T) thrown;
    }
}
