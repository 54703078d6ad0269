/*
 * Reads an EmptyMessage6 from input tag by tag until a 0 tag arrives or the unknown-field builder
 * declines a tag. Tag 10 fills the entry field, and all other tags go to the unknown-field
 * builder. That builder's result is stored in message.l inside a finally block, so the partly read
 * message attached to a thrown exception also carries it.
 */
package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

public final class EmptyMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            EmptyMessage6 message = new EmptyMessage6();
            // getClass() throws NullPointerException for a null registry, so that case fails
            // before any input is read.
            extensionRegistry.getClass();
            H3.h2_2 unknownFieldsBuilder = H3.l2.n();

            try {
                boolean done = false;
                while (!done) {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.A();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // merge into an entry that was already read, if any
                        RecordEntryBuilder entryBuilder;
                        // Bit 1 records that entry was already read, so a second occurrence is
                        // merged into the first instead of replacing it.
                        if ((message.bitField0 & 1) != 0) {
                            entryBuilder = message.entry.e();
                        } else {
                            entryBuilder = null;
                        }
                        RecordEntry entry = message.entry = (RecordEntry) input.q(RecordEntry.PARSER, extensionRegistry);
                        if (entryBuilder != null) {
                            entryBuilder.mergeFrom(entry);
                            message.entry = entryBuilder.l();
                        }
                        message.bitField0 |= 1;
                        break;
                    default:
                        if (!unknownFieldsBuilder.q(tag, input)) {
                            done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                ex.j = message;
                throw ex;
            } catch (IOException ex) {
                // Other I/O errors are wrapped so callers see one exception type, with the partial
                // message attached in j.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex);
                wrapped.j = message;
                throw wrapped;
            } finally {
                message.l = unknownFieldsBuilder.a();
            }

            return message;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T, which is inferred as RuntimeException at the call site, lets any
     * Throwable escape without being declared, checked ones included; because of erasure the
     * original object is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
