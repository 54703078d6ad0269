/*
 * Parses a SingleInt32Message. Value 8 from input.A() stores input.o() into value and sets bit 1
 * of bitField, and any other nonzero value is offered to unknownFieldSetBuilder.q. A zero, or a
 * false return from q, stops the loop. Errors are rethrown unchecked through sneakyThrow, after
 * the partial message is put in the exception's j field and its unknown fields in l.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class SingleInt32Parser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            SingleInt32Message messageLite = new SingleInt32Message();
            // null check
            extensionRegistry.getClass();
            // A null extensionRegistry throws NullPointerException from the getClass() call above,
            // before anything is read.
            H3.h2_2 unknownFieldSetBuilder = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // lets the checked exception be caught below
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.A();
                        if (tag != 0) {
                            if (tag == 8) {
                                messageLite.bitField |= 1;
                                // A repeated 8 overwrites value, so the last occurrence wins.
                                messageLite.value = input.o();
                                continue;
                            }
                            if (unknownFieldSetBuilder.q(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.j = messageLite;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = messageLite;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Filled in before the rethrow, so a failed parse still leaves the unknown
                    // fields read so far on the partial message.
                    messageLite.l = unknownFieldSetBuilder.a();
                    throw e;
                }
            }
            messageLite.l = unknownFieldSetBuilder.a();
            return messageLite;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
