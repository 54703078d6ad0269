package app.geometry;

import static org.junit.Assert.assertEquals;

import com.dratalia.geometry.GeometryException;

/** Builds the test shapes: squares and planar surfaces meshed from their corners. */
public final class Surfaces {
    private Surfaces() {
    }

    /** A closed square from (x0, y0) with the given side, at elevation 0. */
    public static Polygon square(double x0, double y0, double side) {
        Polygon square = new Polygon();
        square.addVertex(new Point3(x0, y0, 0));
        square.addVertex(new Point3(x0 + side, y0, 0));
        square.addVertex(new Point3(x0 + side, y0 + side, 0));
        square.addVertex(new Point3(x0, y0 + side, 0));
        square.close();
        return square;
    }

    /** A meshed layer over the square from (x0, y0), with elevation z = base + slope * x. */
    public static Layer plane(String name, double x0, double y0, double side, double base, double slope)
            throws GeometryException {
        Layer layer = new Layer();
        layer.name = name;
        Contour contour = new Contour(name, false, null, null, true);
        Attributes attributes = new Attributes(contour.featureGroup, contour.fixStatus);
        attributes.aggregate = new Aggregate();
        contour.setAttributes(attributes);
        for (double[] corner : new double[][] {{x0, y0}, {x0 + side, y0}, {x0 + side, y0 + side}, {x0, y0 + side}}) {
            attributes.addPoint(new Point3(corner[0], corner[1], base + slope * corner[0]));
        }
        layer.contours.add(contour);
        assertEquals(0, layer.buildMesh(true));
        return layer;
    }
}
