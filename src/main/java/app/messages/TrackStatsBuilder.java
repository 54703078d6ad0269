/*
 * Collects the fields of a TrackStats message in mutable form and turns them into a message. Each
 * of the thirteen fields has its own bit in bitField0, from 1 for id up to 4096 for lastPlayed in
 * declaration order. mergeFrom copies a field only when the source has that bit set. l() copies
 * every field and the whole bit mask into a new TrackStats. u() and t_4() bring in another message
 * or parsed input.
 */
package app.messages;

/** Builder for TrackStats, holding the fields it writes. */
public final class TrackStatsBuilder extends H3.p1_2 {
    /**
     * Presence mask, copied onto TrackStats.bitField0 by l(); mergeFrom reads the source's mask
     * and ORs in each bit it copies.
     */
    public int bitField0;
    public int id;
    /**
     * Text fields start as empty strings rather than null.
     */
    public java.io.Serializable title = "";
    public java.io.Serializable artist = "";
    public java.io.Serializable album = "";
    public java.io.Serializable path = "";
    public java.io.Serializable comment = "";
    public int trackNumber;
    public int discNumber;
    public boolean durationMs;
    public boolean startMs;
    public boolean endMs;
    public boolean playCount;
    public boolean lastPlayed;

    /**
     * Passes a null parent up to the base builder.
     */
    public TrackStatsBuilder() {
        super(null);
    }

    public TrackStatsBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.trackStatsTable.c(TrackStats.class, TrackStatsBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.trackStatsDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return TrackStats.DEFAULT_INSTANCE;
    }

    @Override
    public final TrackStats a() {
        return (TrackStats) super.a();
    }

    @Override
    public final TrackStats l() {
        // Every value, the presence mask included, is copied by reference, so the text objects are
        // shared between this builder and the message.
        TrackStats message = new TrackStats(this);
        message.memoizedIsInitialized = -1;
        message.id = id;
        message.title = title;
        message.artist = artist;
        message.album = album;
        message.path = path;
        message.comment = comment;
        message.trackNumber = trackNumber;
        message.discNumber = discNumber;
        message.durationMs = durationMs;
        message.startMs = startMs;
        message.endMs = endMs;
        message.playCount = playCount;
        message.lastPlayed = lastPlayed;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(TrackStats other) {
        // Returns at once for the shared default instance, so merging it changes nothing here, not
        // even bitField0.
        if (other == TrackStats.DEFAULT_INSTANCE) {
            return;
        }
        // Example: other.bitField0 = 65 (1 + 64) copies only id and trackNumber and sets those two
        // bits here. title and every other field keep this builder's values.
        if ((other.bitField0 & 1) != 0) {
            bitField0 |= 1;
            id = other.id;
        }
        if ((other.bitField0 & 2) != 0) {
            bitField0 |= 2;
            title = other.title;
        }
        if ((other.bitField0 & 4) != 0) {
            bitField0 |= 4;
            artist = other.artist;
        }
        if ((other.bitField0 & 8) != 0) {
            bitField0 |= 8;
            album = other.album;
        }
        if ((other.bitField0 & 16) != 0) {
            bitField0 |= 16;
            path = other.path;
        }
        if ((other.bitField0 & 32) != 0) {
            bitField0 |= 32;
            comment = other.comment;
        }
        if ((other.bitField0 & 64) != 0) {
            bitField0 |= 64;
            trackNumber = other.trackNumber;
        }
        if ((other.bitField0 & 128) != 0) {
            bitField0 |= 128;
            discNumber = other.discNumber;
        }
        if ((other.bitField0 & 256) != 0) {
            bitField0 |= 256;
            durationMs = other.durationMs;
        }
        if ((other.bitField0 & 512) != 0) {
            bitField0 |= 512;
            startMs = other.startMs;
        }
        if ((other.bitField0 & 1024) != 0) {
            bitField0 |= 1024;
            endMs = other.endMs;
        }
        if ((other.bitField0 & 2048) != 0) {
            bitField0 |= 2048;
            playCount = other.playCount;
        }
        if ((other.bitField0 & 4096) != 0) {
            bitField0 |= 4096;
            lastPlayed = other.lastPlayed;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // A TrackStats takes the typed, field-by-field merge; any other message goes to v().
        if (other instanceof TrackStats) {
            mergeFrom((TrackStats) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        // Parsing is handed to mergeFromParser with TrackStats.PARSER, and its result is returned.
        return mergeFromParser(TrackStats.PARSER, input, extensionRegistry);
    }
}
