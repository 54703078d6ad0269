/*
 * Decodes a FlagsValue from a protobuf input stream. Tag 8 fills count through input.o(), and tags
 * 16 and 24 fill enabled and flagged through input.g(); these set presence bits 1, 2 and 4. Any
 * other tag goes to an unknown-field set until a zero tag, or a tag that set does not accept,
 * stops the loop. On failure the exception carries the partly filled message, and the unknown
 * fields read so far are attached to it first.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class TripleIntParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            FlagsValue flagsValue = new FlagsValue();
            // Throws a NullPointerException immediately when the registry argument is null.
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
                            // Under the protobuf wire format, tags 8, 16 and 24 are fields 1, 2
                            // and 3, each as a varint (n<<3|0).
                            if (tag == 8) {
                                flagsValue.bitField |= 1;
                                flagsValue.count = input.o();
                            } else if (tag != 16) {
                                if (tag == 24) {
                                    flagsValue.bitField |= 4;
                                    flagsValue.flagged = input.g();
                                } else if (!unknownFields.q(tag, input)) {
                                    done = true;
                                }
                            } else {
                                flagsValue.bitField |= 2;
                                // Field 2 sets bit 2 and field 3 sets bit 4, so each flag's
                                // presence is tracked on its own.
                                flagsValue.enabled = input.g();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message rides on the exception, so a caller can still
                        // merge the fields already read.
                        e.j = flagsValue;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                        e3.j = flagsValue;
                        throw e3;
                    }
                } catch (Throwable th) {
                    // Stores unknown fields before rethrowing, so the partial message keeps
                    // everything read up to the error.
                    flagsValue.l = unknownFields.a();
                    throw th;
                }
            }
            flagsValue.l = unknownFields.a();
            return flagsValue;
        } catch (Throwable thrown) {
            // Every throwable passes through unchanged, checked or not, though the method declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
