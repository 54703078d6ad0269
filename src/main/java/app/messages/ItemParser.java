/*
 * Decodes a RecordWrapper whose only mapped field is field 1, a nested ItemPayload parsed with
 * ItemPayload.PARSER. All other tags go to an unknown-field set that is stored in result.l, and
 * parsing ends at tag 0 or at a tag that set refuses. Failures carry the partly built wrapper in
 * the exception's j field and leave through rethrow as unchecked throws.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

public final class ItemParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        try {
            RecordWrapper result = new RecordWrapper();
            Objects.requireNonNull(registry);
            H3.h2_2 unknown = H3.l2.n();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.A();
                        if (tag == 0) {
                            done = true;
                        }
                        else if (tag == 10) {
                            ItemPayloadBuilder builder;
                            // If field 1 was already read, the new payload is merged into a
                            // builder of the earlier one, so repeated occurrences combine instead
                            // of the last one winning.
                            if ((result.bitField0 & 1) != 0) {
                                builder = result.value.e();
                            } else {
                                builder = null;
                            }
                            ItemPayload value = result.value = (ItemPayload) input.q(ItemPayload.PARSER, registry);
                            if (builder != null) {
                                builder.mergeFrom(value);
                                result.value = builder.l();
                            }
                            result.bitField0 |= 1;
                        }
                        else if (!unknown.q(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.j = result;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = result;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Unknown fields are attached on the failure path too, so the partial result
                    // in the exception holds everything read up to the failure.
                    result.l = unknown.a();
                    throw e;
                }
            }

            result.l = unknown.a();
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
