/*
 * Holds a handle, a start time and optional statistics, with bits 1, 2 and 4 of bitField marking
 * which are present. i writes and c sizes only the present fields, in field order, with the size
 * cached in k and the hash in j. m is true unless held statistics fail their own m check. getStats
 * substitutes Measurement's default instance when stats is null, and e copies the message into a
 * ConfigWrapperMessageBuilder.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * A track the Access server keeps for a device (an element of a tracking answer's ItemList; field 3
 * of SessionConfig): its handle (field 1), start time (2) and, once uploaded, its statistics (3).
 * TrackingJob reads them through TrackMapper.toTrackStat, hasStats and getStats.
 */
public final class ConfigWrapperMessage extends H3.C1_2 {
    public static final ConfigWrapperMessage DEFAULT_INSTANCE = new ConfigWrapperMessage();
    public static final ConfigWrapperMessageParser PARSER = new ConfigWrapperMessageParser();

    /** Bit 1 << (n - 1) marks field n. */
    public int bitField;
    public int handle;
    public long startTime;
    public Measurement stats;
    public byte memoizedIsInitialized = -1;

    public ConfigWrapperMessage() {
    }

    public ConfigWrapperMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasStats() {
        return (bitField & 4) != 0;
    }

    public final Measurement getStats() {
        return stats == null ? Measurement.DEFAULT_INSTANCE : stats;
    }

    @Override
    public final ConfigWrapperMessageBuilder e() {
        ConfigWrapperMessageBuilder builder = new ConfigWrapperMessageBuilder();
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
        // A k other than -1 is a size counted before, and it is returned as it is.
        if (k != -1)
            return k;
        int size = 0;
        if ((bitField & 1) != 0)
            size += H3.n_2.z(1, handle);
        if ((bitField & 2) != 0)
            size += H3.n_2.B(2, startTime);
        // getStats is used rather than stats, so a set bit with a null field still sizes the
        // default statistics; i below does the same.
        if ((bitField & 4) != 0)
            size += H3.n_2.C(3, getStats());
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0)
            output.T(1, handle);
        if ((bitField & 2) != 0)
            output.a0(2, startTime);
        if ((bitField & 4) != 0)
            output.V(3, getStats());
        l.i(output);
    }

    /** Initialized unless it holds statistics that miss a required field. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1)
            memoizedIsInitialized = (byte) (!hasStats() || getStats().m() ? 1 : 0);
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ConfigWrapperMessage))
            return super.equals(o);
        ConfigWrapperMessage other = (ConfigWrapperMessage) o;
        // Equal bitFields mean both messages have statistics or both lack them, so checking
        // hasStats on this side is enough. handle and startTime are compared even when unset.
        return bitField == other.bitField && handle == other.handle && startTime == other.startTime
            && (!hasStats() || getStats().equals(other.getStats())) && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // 0 marks no cached hash, so a hash of 0 is recomputed on every call.
        if (j != 0)
            return j;
        int hash = TrackAndProjectDescriptors.configWrapperDescriptor.hashCode() + 779;
        if ((bitField & 1) != 0)
            hash = Strings.mixHash(hash, 37, 1, 53) + handle;
        if ((bitField & 2) != 0)
            hash = Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.b(startTime);
        if (hasStats())
            hash = Strings.mixHash(hash, 37, 3, 53) + getStats().hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return TrackAndProjectDescriptors.configWrapperTable.c(ConfigWrapperMessage.class, ConfigWrapperMessageBuilder.class);
    }
}
