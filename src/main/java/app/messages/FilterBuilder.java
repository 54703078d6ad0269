/*
 * Collects count and text for an Item and records each set field in presenceBits; l() copies the
 * values and the bits unchanged into a new Item. mergeFrom copies only the fields that the other
 * Item has set, so an unset field in other never clears a value already held here.
 */
package app.messages;

/** Builder for Item (an announcement filter: the project id in count, the user name in text). */
public final class FilterBuilder extends H3.p1_2 {
    /** Bit 1 marks count, bit 2 text. */
    public int presenceBits;
    public int count;
    /**
     * Starts as an empty string, so an Item built without setting text still holds a non-null
     * value; mergeFrom takes other's stored object as it is.
     */
    public Object text = "";

    public FilterBuilder() {
        super(null);
    }

    public FilterBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return Item.DEFAULT_INSTANCE.x();
    }

    @Override
    public final H3.S0_2 f() {
        return H().descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Item.DEFAULT_INSTANCE;
    }

    public final Item build() {
        return (Item) a();
    }

    @Override
    public final Item l() {
        Item message = new Item(this);
        message.count = count;
        message.text = text;
        message.bitField0 = presenceBits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Item other) {
        // The default instance has no set fields, so the method returns before touching
        // presenceBits or making the final calls.
        if (other == Item.DEFAULT_INSTANCE)
            return;
        if (other.hasCount()) {
            count = other.count;
            presenceBits |= 1;
        }
        if (other.hasText()) {
            text = other.text;
            presenceBits |= 2;
        }
        I(other.k());
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Item)
            mergeFrom((Item) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Item.PARSER, input, extensionRegistry);
    }
}
