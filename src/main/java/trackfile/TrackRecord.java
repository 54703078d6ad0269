package trackfile;

/** Index entry of one point of a track file: its flags byte. */
public final class TrackRecord {
    public final byte flags;

    public TrackRecord(byte flags) {
        this.flags = flags;
    }
}
