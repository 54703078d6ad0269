package app.geometry;

import app.project.ProjectItem;

import com.dratalia.geometry.GeometryException;

/**
 * The alignment of a project's surface to GPS: geographic positions go onto a plane tangent to
 * the earth at the origin (the base station's recorded position, originJob), then through the
 * rotation, scale and shift found from two benchmarks (their measured positions startJob and
 * endJob against their surface positions firstBenchmark and secondBenchmark). Elevations get the
 * vertical offset, and the height shift while it is enabled.
 */
public class ElevationData extends ProjectItem {
    /** Mean earth radius in metres. */
    public static final double EARTH_RADIUS = 6371008.8;

    public DeferredJob originJob = new DeferredJob();
    public DeferredJob startJob = new DeferredJob();
    public DeferredJob endJob = new DeferredJob();
    public Benchmark firstBenchmark;
    public Benchmark secondBenchmark;
    public double verticalOffset;
    public double heightShift;
    public boolean shiftEnabled;
    /** Set once an alignment has been computed from the benchmarks. */
    public boolean calibrated;
    /** Set once the origin is known, so that positions can be converted. */
    public boolean valid;
    /** Set once the transform is computed, by the benchmarks or a pick. */
    public boolean ready;
    public boolean baseFixed;
    public boolean changed;
    public boolean modified;
    /** The angle that the benchmarks turn GPS plane positions by, in radians (counter-clockwise). */
    public double rotation;
    private boolean locked;
    /** Whether the map is in a mode that greys the measures out (2 or 3); conversions ignore it. */
    private boolean active;
    private double cos = 1;
    private double sin;
    private double shiftX;
    private double shiftY;

    /** Whether the origin and both benchmarks are measured, levelled and valid, and aligned. */
    public boolean isComplete() {
        return calibrated && complete(originJob) && complete(startJob) && complete(endJob);
    }

    private static boolean complete(DeferredJob job) {
        return job != null && job.hasData && job.hasLevel && job.isValid;
    }

    /** While locked, a pick leaves the alignment alone, and so does a new base unless it is fixed. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Records whether the map is in a mode that greys the measures out, and marks the alignment for redrawing. */
    public void setActive(boolean active) {
        this.active = active;
        dirty = true;
    }

    /** Marks the alignment for redrawing, and as changed since it was saved when changed is true. */
    public void refresh(boolean changed) {
        dirty = true;
        this.changed |= changed;
    }

    /** Records c as the base station's position: the origin of the tangent plane. */
    public void setBasePoint(Coordinate3 c) {
        if (locked && !baseFixed) {
            return;
        }
        setOrigin(c);
    }

    private void setOrigin(Coordinate3 c) {
        originJob.position.x = c.x;
        originJob.position.y = c.y;
        originJob.position.z = c.z;
        originJob.hasData = true;
        valid = true;
        dirty = true;
    }

    /**
     * Aligns the plane at origin to the surface so that the start benchmark's measured position
     * lands on firstBenchmark and the direction to the end benchmark turns onto the direction to
     * secondBenchmark, their distance scaled to match. The elevation offset is the mean of the
     * levelled benchmarks' differences. out receives the surface position of origin. Read-only, or
     * while the base is fixed, only out is computed from the alignment as it stands.
     */
    public void computeAlignment(boolean readOnly, Coordinate3 origin, DeferredJob start, DeferredJob end, Point3 out)
            throws GeometryException {
        if (baseFixed) {
            toPoint(out, origin);
            return;
        }
        if (start == null || end == null || !start.hasData || !end.hasData) {
            throw new GeometryException("Benchmark positions not recorded");
        }
        if (firstBenchmark == null || secondBenchmark == null) {
            throw new GeometryException("Benchmarks not set");
        }
        Point3 p1 = plane(origin, start.position);
        Point3 p2 = plane(origin, end.position);
        Point3 q1 = firstBenchmark.position;
        Point3 q2 = secondBenchmark.position;
        double measured = Math.hypot(p2.x - p1.x, p2.y - p1.y);
        double design = Math.hypot(q2.x - q1.x, q2.y - q1.y);
        if (measured < Vertex.EPS || design < Vertex.EPS) {
            throw new GeometryException("Benchmarks at the same position");
        }
        double angle = Math.atan2(q2.y - q1.y, q2.x - q1.x) - Math.atan2(p2.y - p1.y, p2.x - p1.x);
        double scale = design / measured;
        double c = Math.cos(angle) * scale;
        double s = Math.sin(angle) * scale;
        double tx = q1.x - (c * p1.x - s * p1.y);
        double ty = q1.y - (s * p1.x + c * p1.y);
        double offset = 0;
        int levels = 0;
        if (start.hasLevel) {
            offset += q1.z - p1.z;
            levels++;
        }
        if (end.hasLevel) {
            offset += q2.z - p2.z;
            levels++;
        }
        offset = levels > 0 ? offset / levels : verticalOffset;
        out.x = tx;
        out.y = ty;
        out.z = offset;
        if (readOnly) {
            return;
        }
        setOrigin(origin);
        cos = c;
        sin = s;
        rotation = angle;
        shiftX = tx;
        shiftY = ty;
        verticalOffset = offset;
        calibrated = true;
        ready = true;
        changed = true;
    }

    /**
     * Moves the alignment, keeping its rotation and scale, so that c lands on point; the
     * elevation offset too when withElevation.
     */
    public void applyPick(boolean withElevation, Point3 point, Coordinate3 c) {
        if (locked) {
            return;
        }
        Point3 p = plane(originJob.position, c);
        shiftX = point.x - (cos * p.x - sin * p.y);
        shiftY = point.y - (sin * p.x + cos * p.y);
        if (withElevation) {
            verticalOffset = point.z - p.z - (shiftEnabled ? heightShift : 0);
        }
        ready = true;
        dirty = true;
        changed = true;
    }

    /** c's position east, north and up on the plane tangent at origin, in metres. */
    private static Point3 plane(Coordinate3 origin, Coordinate3 c) {
        return new Point3((c.y - origin.y) * EARTH_RADIUS * Math.cos(origin.x), (c.x - origin.x) * EARTH_RADIUS,
                c.z - origin.z);
    }

    /** The surface position of the geographic position c, into out. */
    public void toPoint(Point3 out, Coordinate3 c) {
        Point3 p = plane(originJob.position, c);
        out.x = cos * p.x - sin * p.y + shiftX;
        out.y = sin * p.x + cos * p.y + shiftY;
        out.z = p.z + verticalOffset + (shiftEnabled ? heightShift : 0);
    }

    /** The geographic position of the surface position point, into out. */
    public void toGeographic(Point3 point, Coordinate3 out) {
        double dx = point.x - shiftX;
        double dy = point.y - shiftY;
        double det = cos * cos + sin * sin;
        double east = (cos * dx + sin * dy) / det;
        double north = (cos * dy - sin * dx) / det;
        double up = point.z - verticalOffset - (shiftEnabled ? heightShift : 0);
        Coordinate3 origin = originJob.position;
        out.x = origin.x + north / EARTH_RADIUS;
        out.y = origin.y + east / (EARTH_RADIUS * Math.cos(origin.x));
        out.z = origin.z + up;
    }

    /** The geographic position c of the project's center point, for the offset of the view. */
    public void computeOffset(Point3 center, Coordinate3 c) {
        toGeographic(center, c);
    }

    /** Records the surface position of the averaged shot c into out. */
    public void recordElevation(Point3 out, Coordinate3 c) {
        toPoint(out, c);
        modified = true;
    }

    /** The same as toPoint. */
    public void coordinateToPoint(Point3 out, Coordinate3 c) {
        toPoint(out, c);
    }

    /** The same as toPoint. */
    public void toGrid(Point3 out, Coordinate3 c) {
        toPoint(out, c);
    }

    /** The same as toGeographic. */
    public void pointToCoordinate(Point3 point, Coordinate3 out) {
        toGeographic(point, out);
    }

    /** The same as toGeographic. */
    public void sample(Point3 point, Coordinate3 out) {
        toGeographic(point, out);
    }

    /** The same as toGeographic. */
    public void transform(Point3 point, Coordinate3 out) {
        toGeographic(point, out);
    }
}
