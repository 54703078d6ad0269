/*
 * Reads an ItemList2 whose only known field is the repeated Record2 at tag 10, appending each
 * parsed item in input order. Reading stops at tag 0, or when the unknown-field set refuses a tag.
 * In every outcome the item list is made read-only and the unknown fields are attached, including
 * on a message carried by an exception.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parses an ItemList2: repeated Record2 items (tag 10). */
public final class ItemListParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ItemList2 message = new ItemList2();
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean listCreated = false;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                if (tag == 10) {
                    if (!listCreated) {
                        message.items_ = new ArrayList();
                        listCreated = true;
                    }
                    message.items_.add(input.q(Record2.parser, extensionRegistry));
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
            if (listCreated) {
                message.items_ = Collections.unmodifiableList(message.items_);
            }
            message.l = unknownFields.a();
        }
        return message;
    }
}
