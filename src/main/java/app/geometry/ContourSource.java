package app.geometry;

import java.util.ArrayList;

/**
 * A GPS track: its recorded points (Segment) in order, with a label, a description and times.
 */
public class ContourSource extends Feature {
    /** The id naming the track's file; a new track takes its creation time. */
    public final long id;
    public String label;
    public String description;
    public long timestamp;
    public long lastUpdate;
    public final ArrayList vertices;

    public ContourSource() {
        this(0, System.currentTimeMillis());
    }

    public ContourSource(int capacity, long id) {
        this.id = id;
        vertices = new ArrayList(capacity);
    }

    /** Appends a point and grows the track's bounds. */
    public void add(Segment segment) {
        vertices.add(segment);
        addSegmentStats(segment);
    }

    /** Grows the bounds to hold the point's surface position. */
    public void addSegmentStats(Segment segment) {
        includeBounds(new BoundingBox(segment.position, segment.position));
    }
}
