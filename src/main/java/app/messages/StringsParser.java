/*
 * Reads a TextRecord from input one tag at a time and stores each of four length-delimited fields
 * as raw j_2 bytes, without turning them into Strings. The loop ends on a zero tag or when
 * unknownFields.q returns false for a tag. Whether parsing ends normally or with an exception,
 * unknownFields.a() is stored in l. On failure, the partly filled TextRecord travels in the
 * exception's j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;
import H3.d_2;
import H3.h2_2;
import H3.j_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import java.io.IOException;

public final class StringsParser extends d_2 {
    @Override
    public final Object a(final m_2 input, final l1_2 extensionRegistry) throws InvalidProtocolBufferException {
        final TextRecord textRecord = new TextRecord();
        // Throws NullPointerException at once if extensionRegistry is null; beyond this check the
        // registry is not used.
        extensionRegistry.getClass();
        final h2_2 unknownFields = l2.n();
        boolean done = false;
        while (!done) {
            try {
                try {
                    final int tag = input.A();
                    if (tag == 0) {
                        done = true;
                        continue;
                    }
                    // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2; for example, 18 =
                    // 2 << 3 | 2. Each sets bit 1, 2, 4 or 8, and a repeated tag overwrites the
                    // earlier bytes.
                    if (tag == 10) {
                        final j_2 bytes = input.h();
                        final int bitField0 = textRecord.bitField;
                        textRecord.bitField = (bitField0 | 0x1);
                        textRecord.firstValue = bytes;
                        continue;
                    }
                    if (tag == 18) {
                        final j_2 bytes = input.h();
                        textRecord.bitField |= 2;
                        textRecord.secondValue = bytes;
                        continue;
                    }
                    if (tag == 26) {
                        final j_2 bytes = input.h();
                        textRecord.bitField |= 4;
                        textRecord.thirdValue = bytes;
                        continue;
                    }
                    if (tag == 34) {
                        final j_2 bytes = input.h();
                        textRecord.bitField |= 8;
                        textRecord.fourthValue = bytes;
                        continue;
                    }
                    if (unknownFields.q(tag, input)) {
                        continue;
                    }
                    // Reached only when q declined the tag.
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    e.j = textRecord;
                    throw e;
                } catch (IOException e) {
                    final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.j = textRecord;
                    throw wrapped;
                }
            } catch (Throwable e) {
                // Also runs for the exceptions rethrown by the inner catches, so the message held
                // in e.j has l set too.
                textRecord.l = unknownFields.a();
                throw e;
            }
        }
        textRecord.l = unknownFields.a();
        return textRecord;
    }
}
