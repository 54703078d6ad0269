/*
 * Holds a track point with an int64 time and five doubles, where bits records which fields are set
 * and bit value 1 << (n - 1) belongs to field n. The size, writer, equals and hashCode methods
 * loop over fields 2 to 6 using that rule instead of one block per field. c and hashCode cache
 * their results in k and j. m requires only the first three fields and is recomputed on each call.
 * Statics are built in declaration order: descriptor, then accessorTable from it, then
 * DEFAULT_INSTANCE and PARSER.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * One track position: the time in milliseconds (field 1), latitude and longitude in degrees (fields
 * 2 and 3, all three required), altitude in metres (4), speed in m/s (5) and heading in degrees (6).
 */
public final class PositionMessage extends H3.C1_2 {
    /**
     * Must stay above accessorTable, which reads it during static initialization.
     */
    public static final H3.S0_2 descriptor = NameProto.fileDescriptor.g().get(4);
    /**
     * Field names are listed in field-number order, from Time for field 1 through Heading for
     * field 6.
     */
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor,
            new String[] {"Time", "Latitude", "Longitude", "Altitude", "Speed", "Heading"});
    public static final PositionMessage DEFAULT_INSTANCE = new PositionMessage();
    public static final PositionMessageParser PARSER = new PositionMessageParser();

    /** Bit 1 time, 2 latitude, 4 longitude, 8 altitude, 16 speed, 32 heading. */
    public int bits;
    public long time;
    public double latitude;
    public double longitude;
    public double altitude;
    public double speed;
    public double heading;

    public PositionMessage() {
    }

    public PositionMessage(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final PositionMessageBuilder e() {
        PositionMessageBuilder builder = new PositionMessageBuilder();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // 7 covers bits 1, 2 and 4. For example, a bits value of 11 (time, latitude, altitude)
        // gives 3 and fails because longitude is missing.
        return (bits & 7) == 7;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        int size = 0;
        if ((bits & 1) != 0)
            size += H3.n_2.B(1, time);
        // Subtraction binds tighter than shift, so this shifts by field - 1: field 2 tests bit 2
        // and field 6 tests bit 32.
        for (int field = 2; field <= 6; field++)
            if ((bits & 1 << field - 1) != 0)
                size += H3.n_2.x(field);
        // The assignment both stores the total in k and returns it.
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bits & 1) != 0)
            output.a0(1, time);
        // values[field - 2] maps field 2 to latitude through field 6 to heading, in the order of
        // the array.
        double[] values = {latitude, longitude, altitude, speed, heading};
        for (int field = 2; field <= 6; field++)
            if ((bits & 1 << field - 1) != 0)
                output.O(values[field - 2], field);
        l.i(output);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PositionMessage))
            return super.equals(o);
        PositionMessage other = (PositionMessage) o;
        // bits must match exactly, and then every value field is compared with ==, whether or not
        // its bit is set.
        return bits == other.bits && time == other.time && latitude == other.latitude
            && longitude == other.longitude && altitude == other.altitude && speed == other.speed
            && heading == other.heading && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        hash = Strings.combineHash(hash, 37, 1, 53) + H3.G1_2.b(time);
        double[] values = {latitude, longitude, altitude, speed, heading};
        // Every field is hashed, set or not, and each double is turned into its long bit pattern
        // first.
        for (int field = 2; field <= 6; field++)
            hash = Strings.combineHash(hash, 37, field, 53) + H3.G1_2.b(Double.doubleToLongBits(values[field - 2]));
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(PositionMessage.class, PositionMessageBuilder.class);
    }
}
