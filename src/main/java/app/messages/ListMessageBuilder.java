/*
 * Builds ListMessage values that carry a list of items. l hands the held items reference to a new
 * ListMessage, while mergeFrom and u append another message's items.
 */
package app.messages;

/** Builder for ListMessage: the announcement items. */
public final class ListMessageBuilder extends H3.p1_2 {
    /**
     * Starts as the shared empty list. mergeFrom puts in a new ArrayList before adding, so neither
     * that empty list nor a list already handed to a built message is changed by a merge.
     */
    public java.util.List items = java.util.Collections.emptyList();

    public ListMessageBuilder() {
        super(null);
    }

    public ListMessageBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ListDescriptors.listAccessorTable.c(ListMessage.class, ListMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ListDescriptors.listDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ListMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final ListMessage a() {
        return (ListMessage) super.a();
    }

    @Override
    public final ListMessage l() {
        ListMessage message = new ListMessage(this);
        // The reset to -1 makes the new message compute its initialization check afresh; items is
        // passed by reference, not copied.
        message.memoizedIsInitialized = -1;
        message.items = items;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(ListMessage other) {
        if (other == ListMessage.DEFAULT_INSTANCE) {
            return;
        }
        // For example, held [a] and other [b, c] give a new list [a, b, c], while an empty other
        // leaves items as it is.
        if (!other.items.isEmpty()) {
            items = new java.util.ArrayList<>(items);
            items.addAll(other.items);
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Only a ListMessage gets the field-wise merge; other message types go to v.
        if (other instanceof ListMessage) {
            mergeFrom((ListMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ListMessage.PARSER, input, extensionRegistry);
    }
}
