package app.geometry;

import java.util.ArrayList;

/**
 * A design project's surfaces: its layers, the isopach between two of them, the boundaries and
 * attachments read with it, and the surfaces chosen for the view.
 */
public class Grid extends Feature {
    public final String name;
    /** The units flag the project was read with, handed to its isopach. */
    public final boolean surfaceSettings;
    public final ArrayList layers = new ArrayList();
    public Isopach isopach;
    public Point3 min;
    public Point3 max;
    public ArrayList items;
    public ArrayList polygons;
    public ArrayList attachments;
    /** The images laid over the grid (ImageOverlay), in the order they were added. */
    public final ArrayList images = new ArrayList();
    public Object groundData;
    public Layer layer;
    public Layer firstSurface;
    public Layer secondSurface;
    public Layer referenceLayer;
    public Layer differenceLayer;
    public Benchmark firstLayer;
    public Benchmark secondLayer;

    /** A grid named by the first entry of info. */
    public Grid(boolean units, String[] info) {
        this.surfaceSettings = units;
        this.name = info != null && info.length > 0 ? info[0] : null;
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
        dirty = true;
    }

    public void setIsopach(Isopach isopach) {
        this.isopach = isopach;
        dirty = true;
    }

    public void setBoundaries(ArrayList polygons) {
        this.polygons = polygons;
        dirty = true;
    }

    /** The first layer with the name, or null. */
    public Layer findLayer(String name) {
        for (Layer layer : (ArrayList<Layer>) layers) {
            if (layer.name != null && layer.name.equals(name)) {
                return layer;
            }
        }
        return null;
    }

    /** The first layer of the type, or null. */
    public Layer layerOfType(int type) {
        for (Layer layer : (ArrayList<Layer>) layers) {
            if (layer.type == type) {
                return layer;
            }
        }
        return null;
    }

    /** Sets the bounds, and min and max, to cover the layers and the isopach, or min and max alone without any. */
    public void computeBounds() {
        resetExtents();
        boolean any = false;
        for (Layer layer : (ArrayList<Layer>) layers) {
            if (layer.bounds != null) {
                includeBounds(layer.bounds);
                any = true;
            }
        }
        if (isopach != null && isopach.bounds != null) {
            includeBounds(isopach.bounds);
            any = true;
        }
        if (!any && min != null && max != null) {
            includeBounds(new BoundingBox(new Point3(min), new Point3(max)));
        }
        min = new Point3(bounds.min);
        max = new Point3(bounds.max);
    }

    public void addImage(ImageOverlay image) {
        images.add(image);
        for (Point3 corner : image.corners) {
            includeBounds(new BoundingBox(corner, corner));
        }
    }
}
