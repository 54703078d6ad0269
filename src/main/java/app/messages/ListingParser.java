/*
 * Reads a Listing from input, appending field 1 values to items and field 2 values to extras and
 * keeping other tags as unknown fields. Each list is created on its first tag and wrapped
 * unmodifiable in the finally block. So a parse that throws still leaves wrapped lists and the
 * unknown fields on the message the exception carries.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parses a Listing: repeated Item2 items (tag 10) and repeated EntryRecord extras (tag 18). */
public final class ListingParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Listing message = new Listing();
        // Throws NullPointerException here, before any reading, if extensionRegistry is null.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        // These flags record whether this parse made each list, so only lists made here are
        // wrapped at the end.
        boolean itemsCreated = false;
        boolean extrasCreated = false;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                if (tag == 10) {
                    if (!itemsCreated) {
                        message.items = new ArrayList();
                        itemsCreated = true;
                    }
                    message.items.add(input.q(Item2.PARSER, extensionRegistry));
                } else if (tag == 18) {
                    if (!extrasCreated) {
                        message.extras = new ArrayList();
                        extrasCreated = true;
                    }
                    message.extras.add(input.q(EntryRecord.PARSER, extensionRegistry));
                } else if (tag == 0 || !unknownFields.q(tag, input)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            if (itemsCreated) {
                message.items = Collections.unmodifiableList(message.items);
            }
            if (extrasCreated) {
                message.extras = Collections.unmodifiableList(message.extras);
            }
            message.l = unknownFields.a();
        }
        return message;
    }
}
