/*
 * Parses a ProjectMessage from input without any known fields. Every nonzero value from input.A()
 * is handed to unknownFields.q, and the collected set is stored in entry.l both on success and
 * before any exception leaves the loop. A failure attaches the partly built entry to the thrown
 * InvalidProtocolBufferException through its j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class EmptyMessageParser3
        extends H3.d_2 {
    @Override
    public final Object a(
            H3.m_2 input,
            H3.l1_2 extensionRegistry) {
        try {
            H3.C1_2 entry = new ProjectMessage();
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
                            default: {
                                // A false result from q ends the loop just as 0 does, and the
                                // entry is still returned with what was collected.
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
                    // Runs for every failure, including the rethrown ones above, so the entry
                    // referenced from e.j also carries the unknown fields read so far.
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
