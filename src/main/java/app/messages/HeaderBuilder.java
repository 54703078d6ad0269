/*
 * Builds Header messages: mergeFrom copies total and appends items from an existing Header, and
 * l() makes a new Header from what the builder has collected. Bit 1 of bitField records that total
 * was set, and it is the only bit that l() copies into the message. Bit 2 is used only by the
 * builder. It means items is an ArrayList that this builder created and may append to. A list
 * taken from another message, or handed to a built one, has bit 2 clear, so the next append copies
 * it first.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for Header. */
public final class HeaderBuilder extends H3.p1_2 {
    public int bitField;
    public int total;
    public List<Footer> items;

    public HeaderBuilder() {
        super(null);
        items = Collections.emptyList();
    }

    public HeaderBuilder(H3.q1_2 parent) {
        super(parent);
        items = Collections.emptyList();
    }

    @Override
    public final H3.B1_2 H() {
        return TrackAndProjectDescriptors.headerTable.c(Header.class, HeaderBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackAndProjectDescriptors.headerDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Header.DEFAULT_INSTANCE;
    }

    @Override
    public final Header a() {
        return (Header) super.a();
    }

    @Override
    public final Header l() {
        Header message = new Header(this);
        // -1 leaves the new message's initialization check unrun; m() on that message computes and
        // caches it.
        message.memoizedIsInitialized = -1;
        message.total = total;
        // The list is wrapped and bit 2 cleared before it is handed over, so a later mergeFrom
        // copies into a new ArrayList instead of appending to the list the built message now
        // holds.
        if ((bitField & 2) != 0) {
            items = Collections.unmodifiableList(items);
            bitField &= ~2;
        }
        message.items = items;
        // Only the total bit goes into the message, because bit 2 describes this builder's list.
        message.bitField = bitField & 1;
        K();
        return message;
    }

    /** Copies the fields that other has set; lists are appended. */
    public final void mergeFrom(Header other) {
        if (other == Header.DEFAULT_INSTANCE) {
            return;
        }
        if (other.hasTotal()) {
            total = other.total;
            bitField |= 1;
        }
        // Example: merging A with [x] into an empty builder just takes A's list with bit 2 clear;
        // merging B with [y] next copies [x] into a new ArrayList, sets bit 2 and appends, giving
        // [x, y].
        if (!other.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other.items;
                bitField &= ~2;
            } else {
                if ((bitField & 2) == 0) {
                    items = new ArrayList<>(items);
                    bitField |= 2;
                }
                items.addAll(other.items);
            }
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Header) {
            mergeFrom((Header) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Header.PARSER, input, extensionRegistry);
    }
}
