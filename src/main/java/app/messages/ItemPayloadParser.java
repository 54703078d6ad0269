/*
 * Fills an ItemPayload for the MessageParser base: create supplies the empty message and field
 * handles one tag at a time. field returns false for any tag it does not know, handing that tag
 * back to the base.
 */
package app.messages;

/** Parser for ItemPayload: fields 1 to 8 as ItemPayload writes them. */
public final class ItemPayloadParser extends MessageParser<ItemPayload> {
    @Override
    protected final ItemPayload create() {
        return new ItemPayload();
    }

    @Override
    protected final boolean field(ItemPayload message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws java.io.IOException {
        switch (tag) {
            case 10: message.name = input.h(); break;
            case 18: message.label = input.h(); break;
            case 24: message.kind = input.j(); break;
            case 32: message.count = input.o(); break;
            case 40: message.score = input.o(); break;
            case 48: message.category = input.j(); break;
            case 58: message.note = input.h(); break;
            case 64: message.timestamp = input.p(); break;
            default: return false;
        }
        // The field number is tag >>> 3, so tag 58 gives field 7 and sets bit 64, the bit has(7)
        // checks.
        message.bits |= 1 << (tag >>> 3) - 1;
        return true;
    }
}
