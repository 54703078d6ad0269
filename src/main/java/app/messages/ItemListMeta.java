/*
 * Reads an ItemList from the input: two numeric fields flagged in presenceBits, and any number of
 * ConfigWrapperMessage elements gathered into a list that becomes read-only once reading stops.
 * Other tags go to an unknown-field set, which is attached to the message in every outcome. Read
 * errors carry the partly read message.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parses an ItemList: value (tag 8), count (tag 16), repeated ConfigWrapperMessage elements (tag 26). */
public final class ItemListMeta extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ItemList message = new ItemList();
        // A null registry fails here with NullPointerException before any input is read.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean elementsCreated = false;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        message.presenceBits |= 1;
                        message.value = input.o();
                        break;
                    case 16:
                        message.presenceBits |= 2;
                        message.count = input.o();
                        break;
                    case 26:
                        // The list is created only on the first element, so a message with no tag
                        // 26 keeps the elements value ItemList starts with.
                        if (!elementsCreated) {
                            message.elements = new ArrayList<>();
                            elementsCreated = true;
                        }
                        // Each element is parsed by ConfigWrapperMessage.PARSER with the same
                        // registry, and repeated tags append in input order.
                        message.elements.add((ConfigWrapperMessage) input.q(ConfigWrapperMessage.PARSER, extensionRegistry));
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        if (!unknownFields.q(tag, input)) {
                            done = true;
                        }
                        break;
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
            // The wrapping also runs when reading fails, so the message attached to the exception
            // has a read-only list too.
            if (elementsCreated) {
                message.elements = Collections.unmodifiableList(message.elements);
            }
            message.l = unknownFields.a();
        }
        return message;
    }
}
