package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import util.Strings;

/**
 * A tracking request (the request envelope's limits field): the operation (action, field 1, a RequestType number),
 * the operation's argument message (payload: the positions of a PUT_POSITIONS, field 3, or the empty argument of a
 * GPS stats list, field 8), the name query of a track list (field 4), the track statistics to store (stats, field
 * 9), the handle of a track (field 10), the GPS stats record to update (gpsStats, field 11) and its readings
 * (vehicles, field 12).
 */
public final class Limits extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Action", "Query",
        "Payload", "Stats", "Handle", "GpsStats", "Vehicles"});
    public static final Limits DEFAULT_INSTANCE = new Limits();
    public static final LimitsParser PARSER = new LimitsParser();

    /** Bit 1 marks the action, 4 or 128 the payload (its field 3 or 8), 8 the query, 256 the stats, 512 the handle, 1024 gpsStats. */
    public int bits;
    public int action;
    public NameCount query;
    public H3.C1_2 payload;
    public Measurement stats;
    public int handle;
    public RecordMessage2 gpsStats;
    public List<RecordItem> vehicles = Collections.emptyList();
    public byte memoizedIsInitialized = -1;

    public Limits() {
    }

    public Limits(H3.p1_2 builder) {
        super(builder);
    }

    /** A builder for a new request. */
    public static TrackingRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    /** The set sub-messages in field order (null where unset). */
    final H3.C1_2[] messages() {
        return new H3.C1_2[] {query, payload, stats, gpsStats};
    }

    @Override
    public final TrackingRequestBuilder e() {
        TrackingRequestBuilder builder = new TrackingRequestBuilder();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        int size = 0;
        if ((bits & 1) != 0)
            size += H3.n_2.y(1, action);
        if ((bits & 4) != 0)
            size += H3.n_2.C(3, payload);
        if ((bits & 8) != 0)
            size += H3.n_2.C(4, query);
        if ((bits & 128) != 0)
            size += H3.n_2.C(8, payload);
        if ((bits & 256) != 0)
            size += H3.n_2.C(9, stats);
        if ((bits & 512) != 0)
            size += H3.n_2.z(10, handle);
        if ((bits & 1024) != 0)
            size += H3.n_2.C(11, gpsStats);
        for (RecordItem item : vehicles)
            size += H3.n_2.C(12, item);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bits & 1) != 0)
            output.T(1, action);
        if ((bits & 4) != 0)
            output.V(3, payload);
        if ((bits & 8) != 0)
            output.V(4, query);
        if ((bits & 128) != 0)
            output.V(8, payload);
        if ((bits & 256) != 0)
            output.V(9, stats);
        if ((bits & 512) != 0)
            output.T(10, handle);
        if ((bits & 1024) != 0)
            output.V(11, gpsStats);
        for (RecordItem item : vehicles)
            output.V(12, item);
        l.i(output);
    }

    /** Initialized when the set sub-messages and every reading are. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            boolean initialized = MessageFields.initialized(vehicles);
            for (H3.C1_2 message : messages())
                initialized &= message == null || message.m();
            memoizedIsInitialized = (byte) (initialized ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof Limits))
            return super.equals(o);
        Limits other = (Limits) o;
        return bits == other.bits && action == other.action && handle == other.handle
            && java.util.Arrays.equals(messages(), other.messages()) && vehicles.equals(other.vehicles)
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        hash = Strings.combineHash(hash, 37, 1, 53) + action;
        hash = Strings.combineHash(hash, 37, 4, 53) + java.util.Arrays.hashCode(messages());
        hash = Strings.combineHash(hash, 37, 10, 53) + handle;
        hash = Strings.combineHash(hash, 37, 12, 53) + vehicles.hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(Limits.class, TrackingRequestBuilder.class);
    }
}
