/*
 * Parses a TimeRange3 from input using the same loop as the other parsers here: a zero from
 * input.A(), or a false return from unknownFieldSetBuilder.q, ends it. Value 8 stores input.o()
 * into count and value 16 stores input.p() into total, setting bits 1 and 2 of bitField. It
 * differs from Int32PairParser only in the target class and in reading total through p rather than
 * o. On failure, the partial message is carried in the exception's j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class MixedPairParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            TimeRange3 messageLite = new TimeRange3();
            // null check
            extensionRegistry.getClass();
            // A null extensionRegistry fails through the getClass() call above before any input is
            // read.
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
                                // A later 8 overwrites count while the bit stays set, so presence
                                // reflects any occurrence.
                                messageLite.bitField |= 1;
                                messageLite.count = input.o();
                                continue;
                            }
                            if (tag == 16) {
                                messageLite.bitField |= 2;
                                messageLite.total = input.p();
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
                    // Stores the unknown fields read so far before rethrowing, so the partial
                    // message reached through j keeps them.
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
