/*
 * Parses input into an EmptyMessage3 that has no known fields: every tag is stored as an unknown
 * field until a zero tag ends the input or unknownFields.q returns false. If reading fails, the
 * partly filled message is attached to the thrown exception, and its unknown fields are set before
 * the exception leaves.
 */
package app.messages;

import H3.d_2;
import H3.h2_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class OptionParser extends d_2 {
    @Override
    public final Object a(m_2 input, l1_2 extensionRegistry) throws InvalidProtocolBufferException {
        EmptyMessage3 builder = new EmptyMessage3();
        // Throws NullPointerException if no extension registry is given, even though the registry
        // is otherwise unused.
        extensionRegistry.getClass();
        h2_2 unknownFields = l2.n();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.A();
                    if (tag == 0 || !unknownFields.q(tag, input)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.j = builder;
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2);
                    wrapped.j = builder;
                    throw wrapped;
                }
            } catch (Throwable e) {
                // Attaches what was read so far, so a caller that catches the exception finds the
                // unknown fields already on the partial message in j.
                builder.l = unknownFields.a();
                throw e;
            }
        }
        builder.l = unknownFields.a();
        return builder;
    }
}
