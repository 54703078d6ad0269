/*
 * Builds ItemListMessage through OpaqueBuilder with ItemListMessage.KIND; create gives the base a
 * new message made from this builder.
 */
package app.messages;

/** Builder for ItemListMessage. */
public final class ItemListMessageBuilder extends OpaqueBuilder<ItemListMessage> {
    public ItemListMessageBuilder() {
        this(null);
    }

    public ItemListMessageBuilder(H3.q1_2 parent) {
        super(parent, ItemListMessage.KIND);
    }

    @Override
    protected final ItemListMessage create() {
        return new ItemListMessage(this);
    }
}
