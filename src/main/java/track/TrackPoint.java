package track;

/** One recorded GPS position of a track file. */
public final class TrackPoint {
    /** Milliseconds since the epoch. */
    public long time;
    /** Degrees (WGS84). */
    public double latitude;
    public double longitude;
    /** Metres. */
    public double altitude;
    /** Metres per second. */
    public double speed;
    /** Degrees clockwise from north. */
    public double heading;
}
