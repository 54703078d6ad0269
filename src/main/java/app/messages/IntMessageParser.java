/*
 * Parses a RecipientList from input by looping over the ints returned by input.A(). The value 0
 * ends the loop, 8 stores input.o() in entry.value and sets bit 0x1, and any other value goes to
 * unknownFields.q. The collected unknown fields are stored in entry.l whether parsing finishes or
 * throws, and a thrown InvalidProtocolBufferException carries the partial entry in its j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class IntMessageParser
        extends H3.d_2 {
    @Override
    public final Object a(
            H3.m_2 input,
            H3.l1_2 extensionRegistry) {
        try {
            RecipientList entry = new RecipientList();
            // Dereferencing the registry makes a null extensionRegistry fail with
            // NullPointerException before any input is consumed.
            extensionRegistry.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Keeps the checked exception catchable for the reads below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.A();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Example: if A() returns 8 and then 0, value is set from one o()
                            // call, bit 0x1 marks it present, and the loop ends on the 0; a second
                            // 8 would overwrite value rather than add to it.
                            case 8: {
                                entry.bitField |= 0x00000001;
                                entry.value = input.o();
                                break;
                            }
                            default: {
                                if (!unknownFields.q(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.j = entry;
                        throw e;
                    } catch (IOException e) {
                        // The IOException is wrapped so callers see a single exception type that
                        // carries the partial entry.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = entry;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    entry.l =
                            unknownFields.a();
                    throw e;
                }
            }
            entry.l =
                    unknownFields.a();
            return entry;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
