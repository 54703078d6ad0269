package app.model;

/** One reading of a tracker (TrackingJob): kinds 0-3 accuracy and three readings (Double), 4-5 two flags (Boolean). */
public final class GpsStatValue {
    public final String trackerId;
    public final long time;
    public final int kind;
    public final Object value;

    public GpsStatValue(String trackerId, long time, int kind, Object value) {
        this.trackerId = trackerId;
        this.time = time;
        this.kind = kind;
        this.value = value;
    }
}
