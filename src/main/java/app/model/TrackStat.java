package app.model;

/** A track that the Access server lists for a device: its handle and start time (TrackingJob picks the latest). */
public final class TrackStat {
    public int handle;
    public long startTime;
}
