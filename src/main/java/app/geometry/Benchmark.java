package app.geometry;

import java.util.ArrayList;

/**
 * A benchmark of a project: a surveyed mark at a surface position, with its label, its
 * geographic coordinate when known, and the points measured on it.
 */
public class Benchmark {
    public String label;
    public Point3 position = new Point3();
    public boolean hasCoordinate;
    public Coordinate3 coordinate = new Coordinate3();
    public ArrayList points = new ArrayList();
    /** What the surveyor wrote about the benchmark. */
    public Notes notes = new Notes();
    public boolean valid;
    public boolean visible = true;
    public boolean baseCandidate;
    public boolean showAsBase;
    public boolean dirty;
    public boolean modified;
}
