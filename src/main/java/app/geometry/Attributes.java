package app.geometry;

import com.dratalia.geometry.GeometryException;

/**
 * The data of one surface piece that its mesh is built from: lines and outlines (aggregate) and
 * spot heights (points).
 */
public class Attributes extends Feature {
    public Aggregate aggregate;
    public LinkedFeature points;
    public FeatureGroup featureGroup;
    /** The points the mesh keeps; spot heights added here are registered in it too. */
    public PointList pointList;
    /** Where the track continues: new segments start at this point. */
    public Point3 cursor;

    public Attributes() {
        resetExtents();
    }

    public Attributes(FeatureGroup featureGroup, PointList pointList) {
        this();
        this.featureGroup = featureGroup;
        this.pointList = pointList;
    }

    /**
     * A survey track in the survey's polygon group. Its points are its own (addPoint makes them),
     * apart from the survey's point feature, which the survey fills itself.
     */
    public Attributes(FeatureGroup featureGroup, LinkedFeature surveyPoints) {
        this();
        this.featureGroup = featureGroup;
    }

    /** Adds a spot height; false when the track holds that point already. */
    public boolean addPoint(Point3 point) {
        if (points == null) {
            points = new LinkedFeature();
        }
        if (points.points.contains(point)) {
            return false;
        }
        points.points.add(point);
        points.addPoint(point);
        if (pointList != null) {
            pointList.add(point);
        }
        includeBounds(new BoundingBox(point, point));
        changed = true;
        return true;
    }

    /** Adds a line or outline; false when the track holds it already. */
    public boolean addPolygon(Polygon polygon) {
        if (aggregate == null) {
            aggregate = new Aggregate();
        }
        if (aggregate.polygons.contains(polygon)) {
            return false;
        }
        aggregate.add(polygon);
        includeBounds(polygon.copyBounds());
        changed = true;
        return true;
    }

    public void setCursor(Point3 point) {
        cursor = point;
        dirty = true;
    }

    /** Makes the bounds cover the lines and the spot heights read so far. */
    public void prepare() {
        computeExtents();
    }

    /** Takes a line out of the piece; false when the piece does not hold it. */
    public boolean removeSegment(Polygon segment) {
        if (aggregate == null || !aggregate.polygons.remove(segment)) {
            return false;
        }
        computeExtents();
        changed = true;
        return true;
    }

    /** Recomputes the bounds from the lines and the spot heights. */
    public void computeExtents() {
        resetExtents();
        if (aggregate != null) {
            for (int i = 0; i < aggregate.polygons.size(); i++) {
                includeBounds(aggregate.polygonAt(i).copyBounds());
            }
        }
        if (points != null) {
            for (Object point : points.points) {
                includeBounds(new BoundingBox((Point3) point, (Point3) point));
            }
        }
    }

    /**
     * Sets the z of point to the top elevation less the bottom one there (cut positive, fill
     * negative); a depth above cut or below fill counts as 0. max and min grow to cover the point.
     */
    public void updateVertex(Point3 point, Layer top, Layer bottom, double cut, double fill, Point3 max, Point3 min)
            throws GeometryException {
        double depth = top.sampleElevation(point.x, point.y, false).elevation
                - bottom.sampleElevation(point.x, point.y, false).elevation;
        if (depth > cut || depth < fill) {
            depth = 0.0;
        }
        point.z = depth;
        min.x = Math.min(min.x, point.x);
        min.y = Math.min(min.y, point.y);
        min.z = Math.min(min.z, point.z);
        max.x = Math.max(max.x, point.x);
        max.y = Math.max(max.y, point.y);
        max.z = Math.max(max.z, point.z);
    }
}
