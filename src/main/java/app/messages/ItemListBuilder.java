/*
 * Collects Record2 items for an ItemList2 and hands the list to the message on l without copying
 * it. Bit 1 of bitField records whether items_ is a private ArrayList this builder may change.
 * When the bit is clear, the list may be shared with a message, so the next append copies it
 * first.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for ItemList2: the repeated Record2 items; bit 1 means items_ is a mutable copy this builder owns. */
public final class ItemListBuilder extends H3.p1_2 {
    public int bitField;
    public List items_ = Collections.EMPTY_LIST;

    public ItemListBuilder() {
        super(null);
    }

    public ItemListBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ListDescriptors.fieldAccessorTable.c(ItemList2.class, ItemListBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ListDescriptors.msgDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ItemList2.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Reports initialized only when every Record2 does; an empty list counts as initialized.
        for (int i = 0; i < items_.size(); i++) {
            if (!((Record2) items_.get(i)).m()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ItemList2 a() {
        return (ItemList2) super.a();
    }

    @Override
    public final ItemList2 l() {
        ItemList2 message = new ItemList2(this);
        message.memoizedIsInitialized = -1;
        // After wrapping, the list is shared with the built message, so the ownership bit is
        // cleared and a later mergeFrom copies the list before adding.
        if ((bitField & 1) != 0) {
            items_ = Collections.unmodifiableList(items_);
            bitField &= ~1;
        }
        message.items_ = items_;
        K();
        return message;
    }

    /** Appends the items of other. */
    public final void mergeFrom(ItemList2 other) {
        if (other == ItemList2.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items_.isEmpty()) {
            // An empty builder list adopts the other message's list as it is, with the bit cleared
            // so that list is never changed in place. Example: merging messages of 2 and then 3
            // items adopts the first list, then copies it into a new ArrayList and appends, giving
            // 5.
            if (items_.isEmpty()) {
                items_ = other.items_;
                bitField &= ~1;
            } else {
                if ((bitField & 1) == 0) {
                    items_ = new ArrayList(items_);
                    bitField |= 1;
                }
                items_.addAll(other.items_);
            }
        }
        // Unknown fields of other are merged even when it has no items.
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ItemList2) {
            mergeFrom((ItemList2) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ItemList2.PARSER, input, extensionRegistry);
    }
}
