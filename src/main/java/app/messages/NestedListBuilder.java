/*
 * Accumulates first, second and a list of Record3 items, then l() turns them into a
 * NestedListMessage. The items list is shared by reference with merged and built messages. Bit 4
 * tracks whether the builder holds its own mutable copy, so a copy is made only when a shared list
 * would otherwise be changed.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for NestedListMessage: first (bit 1), second (bit 2) and the repeated Record3 items;
 * bit 4 means items is a mutable copy this builder owns.
 */
public final class NestedListBuilder extends H3.p1_2 {
    public int bitField;
    public int first;
    public int second;
    /**
     * Starts as the shared empty list; only a list the builder owns (bit 4 set) may be mutated.
     */
    public List items = Collections.EMPTY_LIST;

    public NestedListBuilder() {
        super(null);
    }

    public NestedListBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackerProto.batchTotalTrackerFieldTable.c(NestedListMessage.class, NestedListBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackerProto.batchTotalTrackerDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return NestedListMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Only the items are checked. first and second are not required, so a builder with no
        // items counts as initialized.
        for (int i = 0; i < items.size(); i++) {
            if (!((Record3) items.get(i)).m()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final NestedListMessage a() {
        return (NestedListMessage) super.a();
    }

    @Override
    public final NestedListMessage l() {
        NestedListMessage message = new NestedListMessage(this);
        message.memoizedIsInitialized = -1;
        message.first = first;
        message.second = second;
        // An owned list is wrapped unmodifiable and handed to the message. Clearing bit 4 makes
        // the next merge copy the list before appending, instead of changing the built message's
        // list.
        if ((bitField & 4) != 0) {
            items = Collections.unmodifiableList(items);
            bitField &= ~4;
        }
        message.items = items;
        // Only presence bits 1 and 2 reach the message; bit 4 stays a builder-only flag.
        message.bitField = bitField & 3;
        K();
        return message;
    }

    /** Copies the set fields of other and appends its items. */
    public final void mergeFrom(NestedListMessage other) {
        if (other == NestedListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            first = other.first;
        }
        if (other.hasSecond()) {
            bitField |= 2;
            second = other.second;
        }
        if (!other.items.isEmpty()) {
            // An empty builder list adopts other's list by reference and marks it as not owned.
            if (items.isEmpty()) {
                items = other.items;
                bitField &= ~4;
            } else {
                // E.g. merging message A and then message B: A's list is adopted, then B forces a
                // copy of A's items, sets bit 4 and appends B's items, leaving A's list untouched.
                if ((bitField & 4) == 0) {
                    items = new ArrayList(items);
                    bitField |= 4;
                }
                items.addAll(other.items);
            }
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof NestedListMessage) {
            mergeFrom((NestedListMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(NestedListMessage.PARSER, input, extensionRegistry);
    }
}
