/*
 * Holds thirteen optional fields: an int id, five texts each held as a String or an H3.j_2, two
 * more ints, and then five booleans. Each field is gated by one bit of bitField0, where field n
 * uses bit 1 << (n − 1), from field 1 at bit 1 to field 13 at bit 4096. Output, size, equality and
 * hash all visit fields 1 to 13 and then l, skipping any whose bit is clear, and size and hash are
 * computed once and stored in k and j. m() has nothing required to check and always answers true.
 * e() hands out a TrackStatsBuilder preloaded with this message, and z() hands out an empty one.
 */
package app.messages;

import java.io.IOException;

/** A track's details: id, title, artist, album, path, comment (fields 1 to 6), track and disc numbers (7, 8) and five flags (9 to 13). */
public final class TrackStats extends H3.C1_2 {
    public static final TrackStats DEFAULT_INSTANCE = new TrackStats();
    public static final ExtendedRecordParser PARSER = new ExtendedRecordParser();
    /**
     * Presence bits for fields 1 to 13. For example, 2 + 16 = 18 means title and path are set and
     * nothing else.
     */
    public int bitField0;
    public int id;
    /**
     * Each text field holds a String or an H3.j_2. Its getter may replace the latter with a
     * String, and volatile makes that replacement visible across threads.
     */
    public volatile java.io.Serializable title;
    public volatile java.io.Serializable artist;
    public volatile java.io.Serializable album;
    public volatile java.io.Serializable path;
    public volatile java.io.Serializable comment;
    public int trackNumber;
    public int discNumber;
    /**
     * Despite their names, fields 9 to 13 are booleans; they are written with L and sized by field
     * number alone.
     */
    public boolean durationMs;
    public boolean startMs;
    public boolean endMs;
    public boolean playCount;
    public boolean lastPlayed;
    public byte memoizedIsInitialized = -1;

    public TrackStats() {
        // Fresh instances start with empty Strings, so the getters have a String to return.
        title = "";
        artist = "";
        album = "";
        path = "";
        comment = "";
    }

    public TrackStats(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasId() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasTitle() {
        return (bitField0 & 2) != 0;
    }

    public final String getTitle() {
        // A stored String is returned directly. Otherwise the H3.j_2 is converted with n(), and
        // the String is kept only when j() returns true; without that, each call converts again.
        // The other four text getters work the same way.
        java.io.Serializable ref = title;
        if (ref instanceof String) {
            return (String) ref;
        }
        // A value that is neither a String nor an H3.j_2 makes this cast fail.
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            title = text;
        }
        return text;
    }

    public final boolean hasArtist() {
        return (bitField0 & 4) != 0;
    }

    public final String getArtist() {
        java.io.Serializable ref = artist;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            artist = text;
        }
        return text;
    }

    public final boolean hasAlbum() {
        return (bitField0 & 8) != 0;
    }

    public final String getAlbum() {
        java.io.Serializable ref = album;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            album = text;
        }
        return text;
    }

    public final boolean hasPath() {
        return (bitField0 & 16) != 0;
    }

    public final String getPath() {
        java.io.Serializable ref = path;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            path = text;
        }
        return text;
    }

    public final boolean hasComment() {
        return (bitField0 & 32) != 0;
    }

    public final String getComment() {
        java.io.Serializable ref = comment;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            comment = text;
        }
        return text;
    }

    public final boolean hasTrackNumber() {
        return (bitField0 & 64) != 0;
    }

    public final boolean hasDiscNumber() {
        return (bitField0 & 128) != 0;
    }

    /**
     * Bit 256 is field 9, the first of the five booleans; the bits keep doubling up to 4096 for
     * field 13.
     */
    public final boolean hasDurationMs() {
        return (bitField0 & 256) != 0;
    }

    public final boolean hasStartMs() {
        return (bitField0 & 512) != 0;
    }

    public final boolean hasEndMs() {
        return (bitField0 & 1024) != 0;
    }

    public final boolean hasPlayCount() {
        return (bitField0 & 2048) != 0;
    }

    public final boolean hasLastPlayed() {
        return (bitField0 & 4096) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // No field is required, so the answer is always true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Each field is written only when its bit is set, in field order; an unset field is absent
        // from the output, not written as zero, empty or false.
        if ((bitField0 & 1) != 0) {
            output.T(1, id);
        }
        if ((bitField0 & 2) != 0) {
            // Text fields pass the stored String or H3.j_2 as is, so writing does not trigger the
            // conversion a getter would do.
            H3.C1_2.B(output, 2, title);
        }
        if ((bitField0 & 4) != 0) {
            H3.C1_2.B(output, 3, artist);
        }
        if ((bitField0 & 8) != 0) {
            H3.C1_2.B(output, 4, album);
        }
        if ((bitField0 & 16) != 0) {
            H3.C1_2.B(output, 5, path);
        }
        if ((bitField0 & 32) != 0) {
            H3.C1_2.B(output, 6, comment);
        }
        if ((bitField0 & 64) != 0) {
            output.T(7, trackNumber);
        }
        if ((bitField0 & 128) != 0) {
            output.T(8, discNumber);
        }
        if ((bitField0 & 256) != 0) {
            output.L(9, durationMs);
        }
        if ((bitField0 & 512) != 0) {
            output.L(10, startMs);
        }
        if ((bitField0 & 1024) != 0) {
            output.L(11, endMs);
        }
        if ((bitField0 & 2048) != 0) {
            output.L(12, playCount);
        }
        if ((bitField0 & 4096) != 0) {
            output.L(13, lastPlayed);
        }
        // l is written after all thirteen fields.
        l.i(output);
    }

    @Override
    public final int c() {
        // A k from an earlier call is reused; -1 means the size is not yet computed.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasId()) {
            size += H3.n_2.z(1, id);
        }
        if (hasTitle()) {
            // Text sizes are taken from the stored value directly, like the writes in i().
            size += H3.C1_2.u(2, title);
        }
        if (hasArtist()) {
            size += H3.C1_2.u(3, artist);
        }
        if (hasAlbum()) {
            size += H3.C1_2.u(4, album);
        }
        if (hasPath()) {
            size += H3.C1_2.u(5, path);
        }
        if (hasComment()) {
            size += H3.C1_2.u(6, comment);
        }
        if (hasTrackNumber()) {
            size += H3.n_2.z(7, trackNumber);
        }
        if (hasDiscNumber()) {
            size += H3.n_2.z(8, discNumber);
        }
        if (hasDurationMs()) {
            // A boolean's size depends only on its field number, not on its value.
            size += H3.n_2.v(9);
        }
        if (hasStartMs()) {
            size += H3.n_2.v(10);
        }
        if (hasEndMs()) {
            size += H3.n_2.v(11);
        }
        if (hasPlayCount()) {
            size += H3.n_2.v(12);
        }
        if (hasLastPlayed()) {
            size += H3.n_2.v(13);
        }
        // The size of l is added last, as in i().
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TrackStats)) {
            // Objects that are not TrackStats go to the superclass comparison.
            return super.equals(obj);
        }
        TrackStats other = (TrackStats) obj;
        // For every field, presence is compared before value, so a set field never equals an unset
        // one, even when it holds 0, empty text or false.
        if (hasId() != other.hasId()) {
            return false;
        }
        if (hasId() && id != other.id) {
            return false;
        }
        if (hasTitle() != other.hasTitle()) {
            return false;
        }
        // Text is compared through the getters, so a String on one side and an H3.j_2 on the other
        // are compared by converted text; either message may cache its String along the way.
        if (hasTitle() && !getTitle().equals(other.getTitle())) {
            return false;
        }
        if (hasArtist() != other.hasArtist()) {
            return false;
        }
        if (hasArtist() && !getArtist().equals(other.getArtist())) {
            return false;
        }
        if (hasAlbum() != other.hasAlbum()) {
            return false;
        }
        if (hasAlbum() && !getAlbum().equals(other.getAlbum())) {
            return false;
        }
        if (hasPath() != other.hasPath()) {
            return false;
        }
        if (hasPath() && !getPath().equals(other.getPath())) {
            return false;
        }
        if (hasComment() != other.hasComment()) {
            return false;
        }
        if (hasComment() && !getComment().equals(other.getComment())) {
            return false;
        }
        if (hasTrackNumber() != other.hasTrackNumber()) {
            return false;
        }
        if (hasTrackNumber() && trackNumber != other.trackNumber) {
            return false;
        }
        if (hasDiscNumber() != other.hasDiscNumber()) {
            return false;
        }
        if (hasDiscNumber() && discNumber != other.discNumber) {
            return false;
        }
        if (hasDurationMs() != other.hasDurationMs()) {
            return false;
        }
        if (hasDurationMs() && durationMs != other.durationMs) {
            return false;
        }
        if (hasStartMs() != other.hasStartMs()) {
            return false;
        }
        if (hasStartMs() && startMs != other.startMs) {
            return false;
        }
        if (hasEndMs() != other.hasEndMs()) {
            return false;
        }
        if (hasEndMs() && endMs != other.endMs) {
            return false;
        }
        if (hasPlayCount() != other.hasPlayCount()) {
            return false;
        }
        if (hasPlayCount() && playCount != other.playCount) {
            return false;
        }
        if (hasLastPlayed() != other.hasLastPlayed()) {
            return false;
        }
        if (hasLastPlayed() && lastPlayed != other.lastPlayed) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // Here 0 means no cached hash, so a hash that works out to 0 is recomputed on each call.
        if (j != 0) {
            return j;
        }
        // The hash is seeded from the descriptor's hash before any field is folded in.
        int hash = 779 + MessageDescriptors.trackStatsDescriptor.hashCode();
        if (hasId()) {
            // Each set field folds its field number (1 to 13) into the running hash with mixHash
            // and then adds its value's term. Unset fields leave the hash untouched, matching
            // equals(), which also ignores their values.
            hash = util.Strings.mixHash(hash, 37, 1, 53) + id;
        }
        if (hasTitle()) {
            // Text terms come from the converted String, so the String and H3.j_2 forms of the
            // same text hash alike.
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getTitle().hashCode();
        }
        if (hasArtist()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + getArtist().hashCode();
        }
        if (hasAlbum()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + getAlbum().hashCode();
        }
        if (hasPath()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + getPath().hashCode();
        }
        if (hasComment()) {
            hash = util.Strings.mixHash(hash, 37, 6, 53) + getComment().hashCode();
        }
        if (hasTrackNumber()) {
            hash = util.Strings.mixHash(hash, 37, 7, 53) + trackNumber;
        }
        if (hasDiscNumber()) {
            hash = util.Strings.mixHash(hash, 37, 8, 53) + discNumber;
        }
        if (hasDurationMs()) {
            // Booleans go through H3.G1_2.a to become int terms.
            hash = util.Strings.mixHash(hash, 37, 9, 53) + H3.G1_2.a(durationMs);
        }
        if (hasStartMs()) {
            hash = util.Strings.mixHash(hash, 37, 10, 53) + H3.G1_2.a(startMs);
        }
        if (hasEndMs()) {
            hash = util.Strings.mixHash(hash, 37, 11, 53) + H3.G1_2.a(endMs);
        }
        if (hasPlayCount()) {
            hash = util.Strings.mixHash(hash, 37, 12, 53) + H3.G1_2.a(playCount);
        }
        if (hasLastPlayed()) {
            hash = util.Strings.mixHash(hash, 37, 13, 53) + H3.G1_2.a(lastPlayed);
        }
        // l contributes last, after the hash is multiplied by 29.
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final TrackStatsBuilder e() {
        TrackStatsBuilder builder = new TrackStatsBuilder();
        // The default instance yields an empty builder without a merge.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // Returns a builder bound to parent that starts empty; no fields are copied.
        return new TrackStatsBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.trackStatsTable.c(TrackStats.class, TrackStatsBuilder.class);
    }
}
