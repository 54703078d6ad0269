package app.geometry;

/**
 * A benchmark as measured by GPS for an alignment: its geographic position and whether it holds a
 * recorded fix, a level (elevation) and passed its checks.
 */
public class DeferredJob {
    public final Coordinate3 position;
    public boolean hasData;
    public boolean hasLevel;
    public boolean isValid;

    public DeferredJob() {
        position = new Coordinate3();
    }

    /** A copy, so that moving the copy's position leaves the original alone. */
    public DeferredJob(DeferredJob job) {
        position = new Coordinate3(job.position);
        hasData = job.hasData;
        hasLevel = job.hasLevel;
        isValid = job.isValid;
    }
}
