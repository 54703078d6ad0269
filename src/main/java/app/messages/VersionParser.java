/*
 * Decodes an OptionalIntMessage whose only known field is field 1, read as a varint into value_.
 * Unrecognised tags go to the unknown-field builder. Parsing ends at tag 0 or when that builder
 * refuses a tag. On failure, the partial message and the unknown fields read so far travel with
 * the exception.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class VersionParser
extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            OptionalIntMessage optionalIntMessage = new OptionalIntMessage();
            // Calling getClass() throws NullPointerException if the registry is null.
            extensionRegistryLite.getClass();
            H3.h2_2 unknownFieldSetBuilder = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Lets the compiler accept the catch below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Tag 8 is field 1 with varint wire type. If field 1 repeats, the later
                        // value overwrites the earlier one.
                        int tag = codedInputStream.A();
                        if (tag != 0) {
                            if (tag == 8) {
                                optionalIntMessage.bitField0 |= 1;
                                optionalIntMessage.value_ = codedInputStream.o();
                                continue;
                            }
                            if (unknownFieldSetBuilder.q(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Attaches the partly read message to the exception's j field before
                        // rethrowing.
                        invalidProtocolBufferException.j = optionalIntMessage;
                        throw invalidProtocolBufferException;
                    }
                    catch (IOException iOException) {
                        // Wraps plain I/O errors so they carry the partial message too.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(iOException);
                        invalidProtocolBufferException.j = optionalIntMessage;
                        throw invalidProtocolBufferException;
                    }
                }
                catch (Throwable throwable) {
                    optionalIntMessage.l = unknownFieldSetBuilder.a();
                    throw throwable;
                }
            }
            optionalIntMessage.l = unknownFieldSetBuilder.a();
            return optionalIntMessage;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
