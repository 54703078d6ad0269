/*
 * Reads a CountMessage from input tag by tag, stopping at tag 0 or at a tag that q() does not
 * accept, then attaches the collected unknown fields in l. On failure it throws an
 * InvalidProtocolBufferException that carries the partly built message in j.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class EventParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        CountMessage message = new CountMessage();
        // Forces a NullPointerException for a null registry, which is otherwise unused.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.A();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); it sets presence bit 1
                        // and stores o()'s value in count.
                        case 8:
                            message.bitField0 |= 1;
                            message.count = input.o();
                            break;
                        default:
                            if (!unknownFields.q(tag, input)) {
                                done = true;
                            }
                            break;
                    }
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        ((InvalidProtocolBufferException) e).j = message;
                        throw sneakyThrow(e);
                    }
                    // Plain I/O errors are wrapped, so callers see one exception type with the
                    // partial message attached.
                    if (e instanceof IOException) {
                        InvalidProtocolBufferException invalidProtocolBufferException =
                                new InvalidProtocolBufferException((IOException) e);
                        invalidProtocolBufferException.j = message;
                        throw sneakyThrow(invalidProtocolBufferException);
                    }
                    throw sneakyThrow(e);
                }
            }
        } catch (Throwable e) {
            // The unknown fields are attached on failure too, so the partial message keeps
            // everything read so far.
            message.l = unknownFields.a();
            throw sneakyThrow(e);
        }
        message.l = unknownFields.a();
        return message;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
