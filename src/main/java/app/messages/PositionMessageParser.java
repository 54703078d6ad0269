/*
 * Fills a new PositionMessage through its parseFields, handing each tag to a callback that reads
 * the value and returns false for any tag it does not handle.
 */
package app.messages;

/** Parser for PositionMessage: the fields PositionMessage writes. */
public final class PositionMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        PositionMessage message = new PositionMessage();
        return message.parseFields(input, tag -> {
            // Tag 8 is field 1 as a varint. Tags 17 through 49 are fields 2 to 6 with wire type 1,
            // the 64-bit form that doubles use.
            if (tag == 8) {
                message.time = input.p();
            } else if (tag == 17) {
                message.latitude = input.i();
            } else if (tag == 25) {
                message.longitude = input.i();
            } else if (tag == 33) {
                message.altitude = input.i();
            } else if (tag == 41) {
                message.speed = input.i();
            } else if (tag == 49) {
                message.heading = input.i();
            } else {
                return false;
            }
            // tag >>> 3 is the field number, so tag 8 sets bit 1 and tag 49 (field 6) sets bit 32,
            // matching PositionMessage's bits layout.
            message.bits |= 1 << (tag >>> 3) - 1;
            return true;
        });
    }
}
