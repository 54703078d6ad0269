/*
 * Builds ItemEntry messages through OpaqueBuilder bound to ItemEntry.KIND; create gives the base a
 * new message made from this builder.
 */
package app.messages;

/** Builder for ItemEntry. */
public final class ItemEntryBuilder extends OpaqueBuilder<ItemEntry> {
    public ItemEntryBuilder() {
        this(null);
    }

    public ItemEntryBuilder(H3.q1_2 parent) {
        super(parent, ItemEntry.KIND);
    }

    @Override
    protected final ItemEntry create() {
        return new ItemEntry(this);
    }
}
