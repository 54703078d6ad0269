/*
 * Reads a Payload from input one tag at a time until a zero tag arrives or unknownFields.q returns
 * false. Fields 1 and 2 fill offset and limit and set their bits, field 3 appends RequestInfo
 * messages to filters, and every other tag goes to unknownFields. The filters list and l are
 * finalized the same way whether parsing succeeds or fails. On failure, the partly built Payload
 * travels in the exception's j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;
import H3.d_2;
import H3.h2_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class PayloadParser extends d_2 {
    @Override
    public final Object a(final m_2 input, final l1_2 extensionRegistry) throws InvalidProtocolBufferException {
        final Payload payload = new Payload();
        // Bit 0x4 records that this parse created its own filters list, so only that list is
        // wrapped as unmodifiable at the end.
        int mutableBits = 0;
        // Throws NullPointerException at once if extensionRegistry is null.
        extensionRegistry.getClass();

        final h2_2 unknownFields = l2.n();
        boolean done = false;

        while (true) {
            if (done) {
                if ((mutableBits & 0x4) != 0x0) {
                    payload.filters = Collections.unmodifiableList(payload.filters);
                }
                payload.l = unknownFields.a();
                return payload;
            }
            try {
                try {
                    final int tag = input.A();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        payload.bitField |= 0x1;
                        payload.offset = input.o();
                    } else if (tag == 16) {
                        payload.bitField |= 0x2;
                        payload.limit = input.o();
                    } else if (tag == 26) {
                        // Tag 26 is field 3, length-delimited (3 << 3 | 2). Each occurrence
                        // appends, and the list is created on first use.
                        if ((mutableBits & 0x4) == 0x0) {
                            payload.filters = new ArrayList<>();
                            mutableBits |= 0x4;
                        }
                        payload.filters.add((RequestInfo) input.q(RequestInfo.PARSER, extensionRegistry));
                    } else if (!unknownFields.q(tag, input)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.j = payload;
                    throw e;
                } catch (IOException e) {
                    final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.j = payload;
                    throw wrapped;
                }
            } catch (Throwable e) {
                // Keep what was parsed so far attached to the failed message.
                if ((mutableBits & 0x4) != 0x0) {
                    payload.filters = Collections.unmodifiableList(payload.filters);
                }
                payload.l = unknownFields.a();
                throw e;
            }
        }
    }
}
