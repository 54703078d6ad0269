package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics of one tracker as the Access server keeps them (one RecordMessage2 of a tracking
 * answer's GPS statistics, fields in that order). TrackingJob updates a tracker's position from a job
 * file (speed and heading take its latitude and longitude, altitude its elevation, label the vehicle
 * name, tag, owner and source its status, version and note); ServerOperations.updateGpsStats sends it.
 */
public final class GpsStat {
    /** The tracker's id. */
    public String deviceId;
    public String label;
    public int satellites;
    public long timestamp;
    public long duration;
    public double speed;
    public double heading;
    public double accuracy;
    public long sequence;
    public String kind;
    public long ticks;
    public double altitude;
    public List<GpsStatValue> track = new ArrayList<>();
    public String tag;
    public String owner;
    public String source;
}
