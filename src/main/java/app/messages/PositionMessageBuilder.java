/*
 * Collects PositionMessage field values and their presence bits, using the same bit layout as the
 * message (1 for time through 32 for heading). l copies every field and bits into a new message.
 * mergeFrom copies only the fields whose bits are set in the source and ORs the source bits in. u
 * sends a PositionMessage to mergeFrom and any other type to v, and t_4 merges by parsing input
 * with PositionMessage.PARSER.
 */
package app.messages;

/** Builder for PositionMessage, holding the fields it writes. */
public final class PositionMessageBuilder extends H3.p1_2 {
    public int bits;
    public long time;
    public double latitude;
    public double longitude;
    public double altitude;
    public double speed;
    public double heading;

    public PositionMessageBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return PositionMessage.accessorTable.c(PositionMessage.class, PositionMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return PositionMessage.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return PositionMessage.DEFAULT_INSTANCE;
    }

    public final PositionMessage build() {
        return (PositionMessage) a();
    }

    @Override
    public final PositionMessage l() {
        // Every value is copied even when its bit is clear. bits travels with them, so presence
        // stays as the builder recorded it.
        PositionMessage message = new PositionMessage(this);
        message.time = time;
        message.latitude = latitude;
        message.longitude = longitude;
        message.altitude = altitude;
        message.speed = speed;
        message.heading = heading;
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(PositionMessage other) {
        // The default instance has nothing set, so this returns at once.
        if (other == PositionMessage.DEFAULT_INSTANCE)
            return;
        if ((other.bits & 1) != 0)
            time = other.time;
        if ((other.bits & 2) != 0)
            latitude = other.latitude;
        if ((other.bits & 4) != 0)
            longitude = other.longitude;
        if ((other.bits & 8) != 0)
            altitude = other.altitude;
        if ((other.bits & 16) != 0)
            speed = other.speed;
        if ((other.bits & 32) != 0)
            heading = other.heading;
        // Bits are ORed rather than copied, so fields set earlier stay set: bits of 3 merged with
        // other.bits of 4 gives 7.
        bits |= other.bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof PositionMessage)
            mergeFrom((PositionMessage) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(PositionMessage.PARSER, input, extensionRegistry);
    }
}
