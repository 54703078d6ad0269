package app.geometry;

import app.project.ProjectItem;

import java.util.ArrayList;

/** The annotation read for a surface: its lines (polygons) and labelled points (Point3) within an extent. */
public class Annotation extends ProjectItem {
    public final FeatureGroup lines = new FeatureGroup();
    public final ArrayList points = new ArrayList();
    public BoundingBox extent;

    /** The annotation is drawn within box; it is drawn again. */
    public void setExtent(BoundingBox box) {
        extent = new BoundingBox(box);
        dirty = true;
    }
}
