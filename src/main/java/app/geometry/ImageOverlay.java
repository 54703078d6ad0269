package app.geometry;

/**
 * A georeferenced image of the project laid over the map: its name and the surface positions of
 * its four corners. Images are ordered by name.
 */
public class ImageOverlay implements Comparable<ImageOverlay> {
    public final String name;
    /** Lower left, lower right, upper right, upper left. */
    public final Point3[] corners;

    public ImageOverlay(String name, Point3[] corners) {
        this.name = name;
        this.corners = corners;
    }

    public Point3[] corners() {
        return corners;
    }

    @Override
    public int compareTo(ImageOverlay other) {
        return name.compareTo(other.name);
    }
}
