/*
 * Parses an Int32PairMessage from input by looping over the int that input.A() returns, stopping
 * when it is zero or when unknownFieldSetBuilder.q returns false. Values 8 and 16 fill first and
 * second through input.o() and set bits 1 and 2 of bitField; any other nonzero value goes to q. On
 * any failure the partly filled message is put in the exception's j field, and its unknown fields
 * are put in l. A caller that reads e.j, as the builders' mergeFromStream does, can then keep what
 * was read.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class Int32PairParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            Int32PairMessage messageLite = new Int32PairMessage();
            // null check
            extensionRegistry.getClass();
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
                                // A repeated 8 or 16 overwrites the earlier value, so the last one
                                // wins while the bit stays set.
                                messageLite.bitField |= 1;
                                messageLite.first = input.o();
                                continue;
                            }
                            if (tag == 16) {
                                messageLite.bitField |= 2;
                                messageLite.second = input.o();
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
                    // Runs on every failure path, so the message attached in j also carries the
                    // unknown fields read before the error.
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
