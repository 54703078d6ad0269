/*
 * Reads a DataItem from input, appending each tag-10 occurrence as a RecordMessage2 to records in
 * order and passing every other tag to the unknown-field builder. The loop ends on a 0 tag or when
 * that builder declines a tag. The finally block runs on success and on failure alike, so the
 * message attached to a thrown exception also gets its read-only list and unknown fields.
 */
package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class RecordList extends H3.d_2 {
    @Override
    public final Object a(
        H3.m_2 input,
        H3.l1_2 extensionRegistry
    ) {
        try {
            DataItem message = new DataItem();
            extensionRegistry.getClass();
            H3.h2_2 unknownFieldsBuilder = H3.l2.n();
            // Shows whether records is this parse's own ArrayList; the list is created only on the
            // first tag 10, so a message with no such tag keeps the records value it was
            // constructed with.
            boolean mutable_records = false;

            try {
                boolean done = false;
                while (!done) {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.A();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if (!mutable_records) {
                                message.records = new ArrayList<>();
                                mutable_records = true;
                            }

                            message.records.add((RecordMessage2) input.q(RecordMessage2.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!unknownFieldsBuilder.q(tag, input)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                ex.j = message;
                throw ex;
            } catch (IOException ex) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex);
                wrapped.j = message;
                throw wrapped;
            } finally {
                if (mutable_records) {
                    // Wrapping makes records read-only; for example, three tag-10 entries yield an
                    // unmodifiable list of three.
                    message.records = Collections.unmodifiableList(message.records);
                }

                message.l = unknownFieldsBuilder.a();
            }

            return message;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
