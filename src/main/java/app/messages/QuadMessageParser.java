/*
 * Parses an EntryRecord from input: each int from input.A() selects one of four fields, sets that
 * field's presence bit in entry.bitField and stores the value read for it. The value 0 ends the
 * loop. Anything unmatched goes to unknownFields.q, and a false result from q also ends the loop.
 * Whatever was collected is stored in entry.l on both success and failure, and a thrown
 * InvalidProtocolBufferException carries the partial entry in j.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class QuadMessageParser
        extends H3.d_2 {
    @Override
    public final Object a(
            H3.m_2 input,
            H3.l1_2 extensionRegistry) {
        try {
            EntryRecord entry = new EntryRecord();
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
                            // Bits follow case order: 8 sets 0x1 for number from o(), 18 sets 0x2
                            // for firstText, 26 sets 0x4 for secondText and 34 sets 0x8 for
                            // thirdText, and the text cases store the H3.j_2 from h() unchanged.
                            // Example: 18, then 34, then 0 leaves bitField at 0x0A with number
                            // unset.
                            case 8: {
                                entry.bitField |= 0x00000001;
                                entry.number = input.o();
                                break;
                            }
                            case 18: {
                                H3.j_2 value = input.h();
                                entry.bitField |= 0x00000002;
                                entry.firstText = value;
                                break;
                            }
                            case 26: {
                                H3.j_2 value = input.h();
                                entry.bitField |= 0x00000004;
                                entry.secondText = value;
                                break;
                            }
                            case 34: {
                                H3.j_2 value = input.h();
                                entry.bitField |= 0x00000008;
                                entry.thirdText = value;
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
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = entry;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Runs on every failure after e.j was set, so the entry a catcher recovers
                    // also has the unknown fields read before the error.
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
