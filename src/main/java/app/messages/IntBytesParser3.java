/*
 * Decodes a LabeledValue2 from a protobuf input stream, reading tags until a zero tag or an
 * unhandled field ends the loop. Tag 8 fills count and tag 18 fills name, and each sets its
 * presence bit, while every other tag goes to an unknown-field set. That set is attached to the
 * message on success and on failure. A parse error carries the partly filled message out inside
 * the exception.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class IntBytesParser3 extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            LabeledValue2 labeledValue2 = new LabeledValue2();
            // Fails fast with a NullPointerException when the registry argument is null.
            extensionRegistry.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Lets the checked exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.A();
                        if (tag != 0) {
                            // Under the protobuf wire format, 8 is field 1 as a varint (1<<3|0)
                            // and 18 is field 2 as length-delimited data (2<<3|2).
                            if (tag != 8) {
                                if (tag == 18) {
                                    H3.j_2 labelBytes = input.h();
                                    labeledValue2.bitField |= 2;
                                    labeledValue2.name = labelBytes;
                                } else if (!unknownFields.q(tag, input)) {
                                    done = true;
                                }
                            } else {
                                labeledValue2.bitField |= 1;
                                labeledValue2.count = input.o();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the message lets a caller recover the fields read before the
                        // error.
                        e.j = labeledValue2;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                        e3.j = labeledValue2;
                        throw e3;
                    }
                } catch (Throwable th) {
                    // Unknown fields gathered before the failure are stored, so the partial
                    // message still carries them.
                    labeledValue2.l = unknownFields.a();
                    throw th;
                }
            }
            labeledValue2.l = unknownFields.a();
            return labeledValue2;
        } catch (Throwable thrown) {
            // Every throwable leaves here unchanged, checked or not, even though the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
