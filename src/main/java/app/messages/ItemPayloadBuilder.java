/*
 * Gathers the eight ItemPayload fields and their presence bits, then copies both into a new
 * ItemPayload on l. Every setter records its field's bit through changed, and mergeFrom copies
 * only the fields the source marks. As a result, the built message writes exactly the fields that
 * were set or merged.
 */
package app.messages;

/** Builder for ItemPayload, holding the fields it writes. */
public final class ItemPayloadBuilder extends H3.p1_2 {
    public int bits;
    public Object name = "";
    public Object label = "";
    public int kind;
    public int count;
    public int score;
    public int category;
    public Object note = "";
    public long timestamp;

    public ItemPayloadBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return ItemPayload.accessorTable.c(ItemPayload.class, ItemPayloadBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ItemPayload.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ItemPayload.DEFAULT_INSTANCE;
    }

    private void changed(int field) {
        // Bit 1 << (field - 1) marks the field, matching ItemPayload.has; for example,
        // setCategory, field 6, sets bit 32.
        bits |= 1 << field - 1;
        // Each change also calls L, which mergeFrom likewise calls once after copying.
        L();
    }

    public final void setName(String value) {
        name = value;
        // Setting a value marks it present even when it is empty, so the built message will write
        // it.
        changed(1);
    }

    /** The handle of the vehicle's project. */
    public final void setLabel(String value) {
        label = value;
        changed(2);
    }

    /** The association state: 1 associated, 2 detached, 4 the third state. */
    public final void setKind(int value) {
        kind = value;
        changed(3);
    }

    public final void setCount(int value) {
        count = value;
        changed(4);
    }

    public final void setScore(int value) {
        score = value;
        changed(5);
    }

    /** The vehicle type, 0 Unknown to 7 Truck. */
    public final void setCategory(int value) {
        category = value;
        changed(6);
    }

    public final void setNote(String value) {
        note = value;
        changed(7);
    }

    public final void setTimestamp(long value) {
        timestamp = value;
        changed(8);
    }

    @Override
    public final ItemPayload a() {
        return (ItemPayload) super.a();
    }

    @Override
    public final ItemPayload l() {
        // Values and bits are copied one by one into the message, so later setter calls on this
        // builder do not alter a message already built.
        ItemPayload message = new ItemPayload(this);
        message.name = name;
        message.label = label;
        message.kind = kind;
        message.count = count;
        message.score = score;
        message.category = category;
        message.note = note;
        message.timestamp = timestamp;
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(ItemPayload other) {
        // The default instance has nothing to add, so merging it leaves the fields and bits
        // untouched and skips L.
        if (other == ItemPayload.DEFAULT_INSTANCE)
            return;
        // Only marked fields overwrite, so fields set here but unset in other survive. Example:
        // other.bits 5 (fields 1 and 3) replaces name and kind and keeps the rest.
        if (other.has(1))
            name = other.name;
        if (other.has(2))
            label = other.label;
        if (other.has(3))
            kind = other.kind;
        if (other.has(4))
            count = other.count;
        if (other.has(5))
            score = other.score;
        if (other.has(6))
            category = other.category;
        if (other.has(7))
            note = other.note;
        if (other.has(8))
            timestamp = other.timestamp;
        // The bits are ORed after the copies, so a field present on either side stays present.
        bits |= other.bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ItemPayload)
            mergeFrom((ItemPayload) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ItemPayload.PARSER, input, extensionRegistry);
    }
}
