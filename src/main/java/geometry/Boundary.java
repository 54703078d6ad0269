package geometry;

import app.geometry.BoundingBox;
import app.geometry.Point3;
import app.geometry.Polygon;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The outline of a surface or image piece: its polygons and the corners of the box that covers
 * them. An image piece (a tile of the project's background image) also has its file in the
 * project archive, its ground footprint, the pieces around it and, once read, its pixels.
 */
public class Boundary {
    public final ArrayList<Polygon> shapes = new ArrayList<Polygon>();
    /** The image's entry in the project archive. */
    public String fileName;
    /** The ground area the image covers. */
    public Polygon footprint;
    /** The image pieces next to this one. */
    public ArrayList neighbors;
    /** Raised each time the image is picked for the view centre; the higher wins a tie. */
    public int priority;
    /** The image's pixels once read; null while not in memory. */
    public Bitmap imageData;
    /** The image ran out of memory when read; it is not read again. */
    public boolean tooLarge;
    /** A read failure of the image was already reported. */
    public boolean errorReported;

    public boolean isLoaded() {
        return imageData != null;
    }

    /** Drops the image's pixels. */
    public void release() {
        if (imageData != null) {
            imageData.recycle();
            imageData = null;
        }
    }

    public String getDisplayName() {
        return fileName;
    }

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
