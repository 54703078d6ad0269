/*
 * Reads one Header from input, one tag at a time, until tag 0 or until unknownFields.q returns
 * false, filling total and collecting Footer items. Each tag combines a field number with a wire
 * type: 8 is field 1 as a varint, and 18 is (2 << 3) | 2, field 2 as length-delimited. Both the
 * success and failure paths end in the finally block, which freezes the items list and stores the
 * collected unknown fields in l.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parses a Header: total (tag 8), repeated Footer items (tag 18). */
public final class HeaderParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Header message = new Header();
        // getClass() throws NullPointerException on a null registry, so a null extensionRegistry
        // fails before any input is read.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean itemsCreated = false;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        message.bitField |= 1;
                        message.total = input.o();
                        break;
                    case 18:
                        // The message starts with its default items list; the first item swaps in
                        // a fresh ArrayList so that later items append to a list owned by this
                        // message.
                        if (!itemsCreated) {
                            message.items = new ArrayList<>();
                            itemsCreated = true;
                        }
                        // A repeated tag 18 appends rather than replaces, so items keep their wire
                        // order.
                        message.items.add((Footer) input.q(Footer.PARSER, extensionRegistry));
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
            // The partly filled message is stored in the exception's j field before it is
            // rethrown; any other IOException is wrapped in an InvalidProtocolBufferException that
            // carries the message the same way.
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            // This runs on failure too, so a message attached to an exception also has an
            // unmodifiable items list.
            if (itemsCreated) {
                message.items = Collections.unmodifiableList(message.items);
            }
            message.l = unknownFields.a();
        }
        return message;
    }
}
