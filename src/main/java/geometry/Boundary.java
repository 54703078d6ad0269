package geometry;

import app.geometry.BoundingBox;
import app.geometry.Point3;
import app.geometry.Polygon;

import java.util.ArrayList;

/**
 * The outline of a surface or image piece: its polygons and the corners of the box that covers
 * them.
 */
public class Boundary {
    public final ArrayList<Polygon> shapes = new ArrayList<Polygon>();

    /** The four corners of the shapes' plan box, counter-clockwise from the south-west one, at its lowest z. */
    public Point3[] corners() {
        BoundingBox box = new BoundingBox();
        for (Polygon p : shapes) {
            box.include(p.copyBounds());
        }
        if (box.min == null) {
            return new Point3[] {new Point3(0, 0, 0), new Point3(0, 0, 0), new Point3(0, 0, 0), new Point3(0, 0, 0)};
        }
        double z = box.min.z;
        return new Point3[] {new Point3(box.min.x, box.min.y, z), new Point3(box.max.x, box.min.y, z),
                new Point3(box.max.x, box.max.y, z), new Point3(box.min.x, box.max.y, z)};
    }
}
