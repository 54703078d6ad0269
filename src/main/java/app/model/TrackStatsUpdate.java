package app.model;

/** The totals of a tracked run that TrackingJob reads from a job's JSON file and sends for one track. */
public final class TrackStatsUpdate {
    public int handle;
    /** The track's handle; 0 or less: the latest track of this device in the period. */
    public int trackHandle;
    public long movingSeconds;
    public long startSeconds;
    public long endSeconds;
    public long lastCycleTime;
    public long averageCycleTime;
    public int cycleCount;
    public boolean metric;
    public double amount;
    public double averageSpeed;
}
