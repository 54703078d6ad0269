/*
 * Decodes one Value from a stream. Field 1 (tag 10, length-delimited) is read into data_ and sets
 * presence bit 1, any other tag goes to the unknown-field collector, and a tag of 0 ends the loop.
 * On failure the partial Value is attached to the InvalidProtocolBufferException in e.j. The
 * collected unknown fields are stored on it before the exception propagates.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ValueParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            Value partialResult = new Value();
            // A null registry fails here with NullPointerException before any input is read.
            extensionRegistry.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.A();
                        if (tag == 0) {
                            done = true;
                            continue;
                        }
                        if (tag == 10) {
                            // If field 1 appears again, the new value replaces data_; the two
                            // values are not merged.
                            H3.j_2 val = input.h();
                            partialResult.bitField0_ |= 1;
                            partialResult.data_ = val;
                            continue;
                        }
                        // When the collector does not accept the tag, parsing stops as if the
                        // input had ended.
                        if (unknownFields.q(tag, input)) continue;
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.j = partialResult;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e);
                        ex.j = partialResult;
                        throw ex;
                    }
                } catch (Throwable e) {
                    partialResult.l = unknownFields.a();
                    throw e;
                }
            }
            partialResult.l = unknownFields.a();
            return partialResult;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
