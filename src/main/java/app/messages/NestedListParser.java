/*
 * Reads a NestedListMessage until tag 0, or until unknownFields.q returns false for a tag the
 * switch does not handle. Items are gathered into a list created on the first tag 26. The finally
 * block makes that list unmodifiable, so the message never exposes a mutable list, even when
 * parsing fails.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parses a NestedListMessage: first (tag 8), second (tag 16), repeated Record3 items (tag 26). */
public final class NestedListParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        NestedListMessage message = new NestedListMessage();
        // Calling getClass() on a null registry throws NullPointerException before any input is
        // read.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean listCreated = false;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags 8 and 16 are fields 1 and 2 as varints (field << 3 | 0).
                    case 8:
                        message.bitField |= 1;
                        message.first = input.o();
                        break;
                    case 16:
                        message.bitField |= 2;
                        message.second = input.o();
                        break;
                    // Tag 26 is field 3, length-delimited. Each occurrence appends one Record3
                    // read with Record3.PARSER.
                    case 26:
                        // Because the list is created lazily, a message with no tag 26 keeps the
                        // items it was constructed with.
                        if (!listCreated) {
                            message.items = new ArrayList();
                            listCreated = true;
                        }
                        message.items.add(input.q(Record3.PARSER, extensionRegistry));
                        break;
                    default:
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
            // This also runs when parsing throws, so the partial message attached to the exception
            // holds the wrapped list.
            if (listCreated) {
                message.items = Collections.unmodifiableList(message.items);
            }
            message.l = unknownFields.a();
        }
        return message;
    }
}
