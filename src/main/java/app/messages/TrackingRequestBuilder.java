/*
 * Builds a Limits message from an action, several nested values, a handle and a list of vehicles
 * readings, each flagged in bits. The list starts as the shared empty list and is copied into a
 * private ArrayList on the first add; bit 2048 records that copy. l() freezes the list into the
 * message and clears that bit, so the next add copies again and leaves the built message
 * unchanged. mergeFrom copies the set fields and appends the other message's readings one at a
 * time.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for Limits (the tracking request), holding the fields it writes; bits as in Limits, 2048 once vehicles is a copy of its own. */
public final class TrackingRequestBuilder extends H3.p1_2 {
    /**
     * Presence bits: 1 action, 8 query, 4 or 128 payload, 256 stats, 512 handle, 1024 gpsStats.
     */
    public int bits;
    public int action;
    public NameCount query;
    public H3.C1_2 payload;
    public Measurement stats;
    public int handle;
    public RecordMessage2 gpsStats;
    /**
     * Adding to this list directly would throw. Both the empty list and the list frozen by l() are
     * unmodifiable, so always go through addVehicles.
     */
    public List<RecordItem> vehicles = Collections.emptyList();

    public TrackingRequestBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return Limits.accessorTable.c(Limits.class, TrackingRequestBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return Limits.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Limits.DEFAULT_INSTANCE;
    }

    /**
     * Stores the enum's number, not the enum, and marks bit 1.
     */
    public final void setAction(RequestType value) {
        action = value.number;
        bits |= 1;
        L();
    }

    /** The same as setAction. */
    public final void setOperation(RequestType value) {
        setAction(value);
    }

    /** The same as setAction. */
    public final void setType(RequestType value) {
        setAction(value);
    }

    /** The GPS stats record to update. */
    public final void setStats(RecordMessage2 value) {
        gpsStats = value;
        bits |= 1024;
        L();
    }

    /** Appends one reading of the GPS stats record. */
    public final void addVehicles(RecordItem item) {
        // The first add after construction or after l() copies the current list. This leaves the
        // shared empty list, and any list already handed to a message, untouched.
        if ((bits & 2048) == 0) {
            vehicles = new ArrayList<>(vehicles);
            bits |= 2048;
        }
        vehicles.add(item);
        L();
    }

    @Override
    public final Limits a() {
        return (Limits) super.a();
    }

    @Override
    public final Limits l() {
        Limits message = new Limits(this);
        message.action = action;
        message.query = query;
        message.payload = payload;
        message.stats = stats;
        message.handle = handle;
        message.gpsStats = gpsStats;
        // The message gets an unmodifiable view. Clearing 2048 makes the next addVehicles copy it
        // instead of writing into the message's list.
        if ((bits & 2048) != 0) {
            vehicles = Collections.unmodifiableList(vehicles);
            bits &= ~2048;
        }
        message.vehicles = vehicles;
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set and appends its readings. */
    public final void mergeFrom(Limits other) {
        if (other == Limits.DEFAULT_INSTANCE)
            return;
        if ((other.bits & 1) != 0)
            action = other.action;
        if ((other.bits & 8) != 0)
            query = other.query;
        // Either bit 4 or bit 128 brings payload across, and both bits are then carried by the
        // mask below.
        if ((other.bits & (4 | 128)) != 0)
            payload = other.payload;
        if ((other.bits & 256) != 0)
            stats = other.stats;
        if ((other.bits & 512) != 0)
            handle = other.handle;
        if ((other.bits & 1024) != 0)
            gpsStats = other.gpsStats;
        // Masking with 2047 keeps bits 1 to 1024 and drops 2048, so list ownership is never taken
        // from other. Example: other.bits = 9 adds the action and query bits.
        bits |= other.bits & 2047;
        // Each reading goes through addVehicles, so it lands in this builder's own copy and never
        // in other.vehicles.
        for (RecordItem item : other.vehicles)
            addVehicles(item);
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Limits)
            mergeFrom((Limits) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Limits.PARSER, input, extensionRegistry);
    }
}
