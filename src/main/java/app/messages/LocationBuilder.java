/*
 * Collects field values for a Location message and turns them into one with l(). Each field copied
 * in by mergeFrom is flagged as a bit in bitField0. l() copies only the flagged scalars and
 * carries those same bits into the message's presenceBits. Stream input goes through
 * mergeFromStream, which parses a whole Location and then folds it in with mergeFrom. The items
 * list is shared between builder and message until a merge needs to append, and bit 64 marks that
 * the builder holds its own copy.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class LocationBuilder extends H3.p1_2 {

    /**
     * Bits 1, 2, 8 and 16 flag count, code, timestamp and id; 4 and 32 flag label and name; 64
     * means items is a private copy this builder may append to.
     */
    public int bitField0;
    public int count;
    public int code;
    /**
     * Holds either a String or another Serializable taken from a merged message; it starts as the
     * empty string because l() copies it unconditionally.
     */
    public Serializable label;
    public long timestamp;
    public long id;
    public Serializable name;
    public H3.F1_2 items;

    public LocationBuilder() {
        super(null);
        this.label = "";
        this.name = "";
        this.items = H3.D1_2.m;
        // Touches the default instance so the message class is initialized.
        Location defaultInstance = Location.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (LocationBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        // Passes Location and this builder class to c on the shared table on every call, then
        // returns the table.
        H3.B1_2 table = ServiceDescriptors.reportRunFields;
        table.c(Location.class, LocationBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final Location l() {
        Location result = new Location(this);
        result.memoizedIsInitialized = -1;
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        // Only fields whose bit is set are copied; unset scalars keep the message's own defaults,
        // and the same bit value is carried into to_bitField0_.
        if ((from_bitField0_ & 1) != 0) {
            result.count = this.count;
            to_bitField0_ |= 1;
        }

        if ((from_bitField0_ & 2) != 0) {
            result.code = this.code;
            to_bitField0_ |= 2;
        }

        // Bits 4 and 32 only carry presence; label and name are copied below whether or not they
        // were set, so an unset one reaches the message as the empty string.
        if ((from_bitField0_ & 4) != 0) {
            to_bitField0_ |= 4;
        }

        result.label = this.label;
        if ((from_bitField0_ & 8) != 0) {
            result.timestamp = this.timestamp;
            to_bitField0_ |= 8;
        }

        if ((from_bitField0_ & 16) != 0) {
            result.id = this.id;
            to_bitField0_ |= 16;
        }

        if ((from_bitField0_ & 32) != 0) {
            to_bitField0_ |= 32;
        }

        result.name = this.name;
        // When the builder owns its list, it hands that list over and clears bit 64 (-65 is ~64),
        // so a later append in mergeFrom copies again instead of changing the built message's
        // list.
        if ((this.bitField0 & 64) != 0) {
            // Freezes the list before the message shares it.
            ((H3.e_2) this.items).j = false;
            result.items = this.items;
            this.bitField0 &= -65;
        } else {
            result.items = this.items;
        }

        result.presenceBits = to_bitField0_;
        this.K();
        return result;
    }

    /**
     * Copies every field that other has set, overwriting this builder's value, then appends
     * other's items; passing the default instance does nothing at all.
     */
    public final void mergeFrom(Location other) {
        if (other != Location.DEFAULT_INSTANCE) {
            int value;
            if (other.hasCount()) {
                value = other.count;
                this.bitField0 |= 1;
                this.count = value;
                this.L();
            }

            if (other.hasCode()) {
                value = other.code;
                this.bitField0 |= 2;
                this.code = value;
                this.L();
            }

            if (other.hasLabel()) {
                this.bitField0 |= 4;
                this.label = other.label;
                this.L();
            }

            if (other.hasTimestamp()) {
                long otherTimestamp = other.timestamp;
                this.bitField0 |= 8;
                this.timestamp = otherTimestamp;
                this.L();
            }

            if (other.hasId()) {
                long otherId = other.id;
                this.bitField0 |= 16;
                this.id = otherId;
                this.L();
            }

            if (other.hasName()) {
                this.bitField0 |= 32;
                this.name = other.name;
                this.L();
            }

            if (!other.items.isEmpty()) {
                // An empty builder list adopts other's list without copying and stays unowned; a
                // non-empty one is copied once through H3.C1_2.y, flagged with bit 64, then
                // appended to. Example: 2 own items plus 3 from other gives 5, with other's list
                // left as it was.
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField0 &= -65;
                } else {
                    if ((this.bitField0 & 64) == 0) {
                        this.items = H3.C1_2.y(this.items);
                        this.bitField0 |= 64;
                    }

                    ((H3.D1_2) this.items).addAll(other.items);
                }

                this.L();
            }

            // Unknown fields of other are merged last, even when none of the declared fields were
            // set.
            this.I(other.l);
            this.L();
        }
    }

    /**
     * Parses a full Location from the stream and merges it in. If parsing fails, the partial
     * message carried on the exception is still merged by the finally block before the result of
     * e.f() is thrown, so fields read before the error stay in the builder.
     */
    public final void mergeFromStream(H3.m_2 stream, H3.l1_2 registryLite) {
        try {
            Location parsedMessage = null;

            try {
                parsedMessage = (Location) Location.PARSER.a(stream, registryLite);
            } catch (InvalidProtocolBufferException e) {
                Location unfinishedMessage = (Location) e.j;
                parsedMessage = unfinishedMessage;
                throw e.f();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

        } catch (Throwable t) {
            throw LocationBuilder.rethrow(t);
        }
    }

    @Override
    public final H3.O1_2 a() {
        Location result = this.l();
        // Builds first, then checks m() on the result; a message lacking count is not returned,
        // and the value from H3.a_2.z is thrown instead.
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 stream, H3.l1_2 registryLite) {
        this.mergeFromStream(stream, registryLite);

        return this;
    }

    @Override
    public final Object clone() {
        return (LocationBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return Location.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.reportRunService;
    }

    /**
     * count is the only field checked, so the builder is complete exactly when bit 1 is set.
     */
    @Override
    public final boolean m() {
        return (this.bitField0 & 1) == 0 ? false : true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        Location result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 stream, H3.l1_2 registryLite) {
        this.mergeFromStream(stream, registryLite);

        return this;
    }

    /**
     * Other Location instances take the field-by-field path in mergeFrom; any other message type
     * is passed to the superclass v.
     */
    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Location) {
            this.mergeFrom((Location) other);
        } else {
            super.v(other);
        }

        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof Location) {
            this.mergeFrom((Location) other);
        } else {
            super.v(other);
        }

    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    /**
     * Sets the same string and list defaults as the no-argument constructor but attaches to parent
     * and does not touch Location.DEFAULT_INSTANCE.
     */
    public LocationBuilder(H3.q1_2 parent) {
        super(parent);
        this.label = "";
        this.name = "";
        this.items = H3.D1_2.m;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
