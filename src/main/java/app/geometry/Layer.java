package app.geometry;

import com.dratalia.geometry.GeometryException;

import java.util.ArrayList;

/**
 * A surface of the project (existing ground, design, ...): pieces (contours) each meshed into
 * triangles, sampled for elevations.
 */
public class Layer extends Feature {
    public String name;
    /** The name of the surface the built mesh shows; null until buildMesh succeeds. */
    public String surface;
    public int category;
    /** The kind of surface the layer holds. */
    public int type;
    public int cursor;
    public int stage;
    public ArrayList contours = new ArrayList();
    public LinkedFeature points;
    public FeatureGroup keys;
    /** The layer's annotation: lines and polygons drawn over the surface; null when it has none. */
    public BoundingGroup group;
    public boolean stale;
    public boolean valid;
    /** The annotation read for this surface, or null. */
    public Annotation annotation;
    /** Its pieces were read from the project file (a layer is read when it is first shown). */
    public boolean loaded;
    /** The survey layer: its points and tracks may be edited. */
    public boolean editable;
    /** Hidden layers are not shown and keep their annotations when the surfaces are loaded again. */
    public boolean hidden;
    /** The survey layer's measured points, shifted with the benchmarks when the elevation is set; null for other layers. */
    public Benchmark benchmark;

    public Layer() {
        resetExtents();
    }

    /** An empty layer of the name and type, read later from the project file. */
    public Layer(String name, int type) {
        this();
        this.name = name;
        this.type = type;
    }

    /** A layer of the type and name whose pieces share the points and the polygon group keys. */
    public Layer(int type, String name, LinkedFeature points, FeatureGroup keys) {
        this();
        this.type = type;
        this.name = name;
        this.points = points;
        this.keys = keys;
        if (points != null) {
            benchmark = new Benchmark();
            benchmark.points = points.points;
        }
    }

    /** Whether the surface is built and nothing changed since. */
    public boolean isBuilt() {
        return hasSurface() && !dirty;
    }

    /** Whether the layer holds a valid meshed surface. */
    public boolean isReady() {
        return hasSurface() && valid;
    }

    /** Meshes the layer (buildMesh); a layer that can't be meshed stays not ready and the error is thrown. */
    public void prepare(boolean clip) throws GeometryException {
        valid = false;
        int result = buildMesh(clip);
        if (result < 0) {
            throw new GeometryException("Cannot mesh " + name + " (" + result + ")");
        }
    }

    /** Whether the layer has no pieces. */
    public boolean isEmpty() {
        return contours.isEmpty();
    }

    /** The number of mesh triangles of the pieces, of the visible ones only when visibleOnly; throws when nothing is meshed. */
    public int countTriangles(boolean visibleOnly) throws GeometryException {
        if (!hasSurface()) {
            throw new GeometryException("No surface in " + name);
        }
        int count = 0;
        for (Contour contour : (ArrayList<Contour>) contours) {
            if (contour.triangulator != null && (contour.visible || !visibleOnly)) {
                count += contour.triangulator.getTriangleCount();
            }
        }
        return count;
    }

    public void clearDirty() {
        dirty = false;
    }

    /** Whether the layer changed since it was saved (it is dirty). */
    public boolean isModified() {
        return dirty;
    }

    public boolean hasSurface() {
        return surface != null;
    }

    /** Whether the surface is meshed, as Isopach asks it: it samples its top layer only then, and builds itself while it has none. */
    public boolean hasSurfaceOffset() {
        return hasSurface();
    }

    /** Recomputes the bounds from each piece's mesh, or from its data when it has no mesh. */
    public void computeExtents() {
        resetExtents();
        for (Contour contour : (ArrayList<Contour>) contours) {
            if (contour.triangulator != null) {
                includeBounds(contour.triangulator.getBounds());
            } else if (contour.attributes != null) {
                contour.attributes.computeExtents();
                includeBounds(contour.attributes.getBounds());
            }
        }
    }

    /**
     * Meshes every visible piece; with clip, a piece with a boundary keeps only the triangles
     * inside it. Returns 0 when meshed, a negative mesh error, or 1 when no piece was meshed.
     */
    public int buildMesh(boolean clip) throws GeometryException {
        if (contours.isEmpty()) {
            throw new GeometryException("Nothing to mesh in " + name);
        }
        int result = 1;
        for (Contour contour : (ArrayList<Contour>) contours) {
            if (!contour.visible || isCancelled()) {
                continue;
            }
            Aggregate outline = new Aggregate();
            if (contour.clip != null) {
                outline.add(contour.clip);
            }
            Triangulator triangulator = new Triangulator(clip && contour.clip != null);
            int meshed = triangulator.triangulate(contour.attributes, outline, contour.fixStatus);
            if (meshed < 0) {
                return meshed;
            }
            contour.triangulator = triangulator;
            result = 0;
        }
        if (result == 0) {
            surface = name;
            valid = true;
            changed = true;
            computeExtents();
        }
        return result;
    }

    /**
     * The elevation at (x, y) from the first piece whose mesh holds it (kind 1); outside every
     * mesh, unless strict, the nearest mesh vertex gives it (kind 2); else kind 4.
     */
    public Hit sampleElevation(double x, double y, boolean strict) throws GeometryException {
        if (!hasSurface()) {
            throw new GeometryException("No surface in " + name);
        }
        Hit nearest = HitDefaults.NONE;
        for (Contour contour : (ArrayList<Contour>) contours) {
            if (!contour.visible || contour.triangulator == null) {
                continue;
            }
            Hit hit = contour.triangulator.sample(x, y, strict);
            if (hit.kind() == 1) {
                return hit;
            }
            if (nearest.kind() == 4) {
                nearest = hit;
            }
        }
        return nearest;
    }

    /** The elevation at vertex, extrapolated beyond the meshes. */
    public Hit sampleElevationAt(Vertex vertex) throws GeometryException {
        return sampleElevation(vertex.x, vertex.y, false);
    }

    /** Drops the annotation; it is read again when it is shown. */
    public void clearAnnotation() {
        annotation = null;
    }

    /** Drops the pieces and the mesh. */
    public void reset() {
        contours = new ArrayList();
        points = null;
        keys = null;
        invalidate();
        resetExtents();
    }

    /** Stops a mesh build in progress after the piece it is on. */
    public void cancel() {
        cancelled = true;
        for (Contour contour : (ArrayList<Contour>) contours) {
            if (contour.triangulator != null && contour.triangulator.mesh != null) {
                contour.triangulator.mesh.cancel();
            }
        }
    }

    /** Adds a piece; the surface is built again with it. */
    public void addContour(Contour contour) {
        contours.add(contour);
        invalidate();
        changed = true;
    }

    /** Drops the built meshes, so that the surface is built again. */
    public void invalidate() {
        valid = false;
        surface = null;
        for (Contour contour : (ArrayList<Contour>) contours) {
            contour.triangulator = null;
            contour.triangleIndex = null;
        }
    }
}
