/*
 * Parses a BytesMessage from protobuf wire-format input. Field 1 is stored in value and sets
 * presence bit 1. Every other nonzero tag is offered to an unknown-field set, and reading stops at
 * tag 0 or when that set's q returns false. On failure the partly filled message travels in the
 * thrown InvalidProtocolBufferException's j field, so a caller can still merge what was read.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class BytesMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            BytesMessage bytesMessage = new BytesMessage();
            // getClass() throws NullPointerException for a null registry, before any input is
            // consumed.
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
                            // 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire
                            // type.
                            if (tag == 10) {
                                H3.j_2 bytes = codedInputStream.h();
                                // A repeated field 1 overwrites value, so the last occurrence wins
                                // while bit 1 stays set.
                                bytesMessage.bitField0_ = 1 | bytesMessage.bitField0_;
                                bytesMessage.value = bytes;
                                continue;
                            }
                            if (unknownFields.q(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partial message lets a builder merge the fields that were
                        // read before the error.
                        e.j = bytesMessage;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = bytesMessage;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // This runs on every failure path, so the partial message also carries the
                    // unknown fields gathered so far.
                    bytesMessage.l = unknownFields.a();
                    throw th;
                }
            }
            bytesMessage.l = unknownFields.a();
            return bytesMessage;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
