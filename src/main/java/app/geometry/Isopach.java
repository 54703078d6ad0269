/*
 * Builds and queries a cut/fill surface between a top and a bottom layer, with vertex elevations
 * set from the sampled difference between the two. setSurfaces binds the pair and sets dirty.
 * build then copies the top layer's visible contours and routes the bottom layer's points and
 * clipped lines into those copies. It drapes the lines on the top meshes, reads them back through
 * addSurfacePoints, sets the differences in computeCutFill, and meshes the result with buildMesh.
 * Each startProgress call finishes the previous stage's task, and every cancel check returns false
 * with dirty still set. Once built, sampleElevation, fillCells, rasterizePolygon, projectLine and
 * the profile methods read the mesh, pairing each sample with one of the bound layers to report a
 * top and a thickness.
 */
package app.geometry;

import android.util.Log;

import app.debug.Debug2;
import app.mesh.TriangleIndex;
import app.util.ProgressListener;
import app.progress.ProgressTask;
import app.project.DocumentUris;
import app.util.Strings;
import app.util.CategoryResolver;

import com.dratalia.geometry.GeometryException;
import com.dratalia.geometry.NativeTriMesh;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class Isopach extends Layer {
    /**
     * Lower surface of the pair, set only by setSurfaces and cleared by reset. build returns false
     * while it or topLayer is null, and sampleElevation samples it when the top layer reports no
     * surface offset.
     */
    public Layer bottomLayer;
    /**
     * Cached bottom-layer name. It outlives the layer binding, and setSurfaces compares it with a
     * new layer's name to decide whether invalidate can be skipped.
     */
    public String bottomSurfaceName;
    /**
     * Upper bound for a kept difference. build first sets it to top max z minus bottom min z, the
     * widest difference the two boxes allow. computeCutFill zeroes accumulator values above it,
     * and build then replaces it with the symmetric bound of the meshed range.
     */
    public double cutLimit;
    /**
     * True while the surface needs a build. The constructor and setSurfaces set it for a new pair.
     * It is cleared at the end of a build pass, by clearDirty, or when setSurfaces is handed the
     * pair already bound. Cancelled or failed builds leave it set.
     */
    public boolean dirty;
    /**
     * Lower bound for a kept difference, normally negative. It is first top min z minus bottom max
     * z, and later the negated cutLimit once the range is made symmetric.
     */
    public double fillLimit;
    /** The range of the cut/fill depths, from the meshed bounds. */
    public double minElevation;
    public double maxElevation;
    /**
     * Unit choice fixed at construction. It picks the minimum cell size in fillCells and is handed
     * to every contour copied in build.
     */
    public final boolean imperial;
    /**
     * Optional sink for the stage messages written by startProgress; while it is null, messages
     * are dropped.
     */
    public ProgressListener progressListener;
    /**
     * Upper surface of the pair. Its visible contours are the template copied by build, and its
     * triangulator meshes receive the draped bottom lines.
     */
    public Layer topLayer;
    /**
     * Cached top-layer name, kept and compared the same way as bottomSurfaceName.
     */
    public String topSurfaceName;

    /**
     * Starts with no contours, fresh keys and dirty set, so the first build after setSurfaces runs
     * the full pass.
     */
    public Isopach(boolean imperialUnits) {
        super("Isopach", 3);
        this.cursor = -1;
        this.stage = 10;
        this.name = "Isopach";
        this.contours = new ArrayList();
        this.resetExtents();
        // points stays null until build creates a fresh feature for the copied contours; build
        // releases it again before meshing.
        this.points = null;
        this.keys = new FeatureGroup();
        this.dirty = true;
        this.stage = 3;
        this.imperial = imperialUnits;
    }

    /**
     * Rebuilds the layer bounds as the union of each contour's triangulator bounds, so only meshed
     * contours count. Example: a layer min x of 5 and a triangulator min x of 3 give min x 3, and
     * a contour with no triangulator is skipped. The box is stored with setBounds at the end.
     */
    @Override // app.geometry.Layer
    public final void computeExtents() {
        // Clearing first keeps bounds from an earlier mesh out of the union.
        this.resetExtents();
        BoundingBox boundingBoxBounds = this.getBounds();
        Iterator<Contour> iterator = this.contours.iterator();
        while (iterator.hasNext()) {
            Feature feature = iterator.next().triangulator;
            if (feature != null) {
                BoundingBox boundingBoxBounds2 = feature.getBounds();
                ((Point3) boundingBoxBounds.min).x = Math.min(((Point3) boundingBoxBounds.min).x, ((Point3) boundingBoxBounds2.min).x);
                ((Point3) boundingBoxBounds.min).y = Math.min(((Point3) boundingBoxBounds.min).y, ((Point3) boundingBoxBounds2.min).y);
                ((Point3) boundingBoxBounds.min).z = Math.min(((Point3) boundingBoxBounds.min).z, ((Point3) boundingBoxBounds2.min).z);
                ((Point3) boundingBoxBounds.max).x = Math.max(((Point3) boundingBoxBounds.max).x, ((Point3) boundingBoxBounds2.max).x);
                ((Point3) boundingBoxBounds.max).y = Math.max(((Point3) boundingBoxBounds.max).y, ((Point3) boundingBoxBounds2.max).y);
                ((Point3) boundingBoxBounds.max).z = Math.max(((Point3) boundingBoxBounds.max).z, ((Point3) boundingBoxBounds2.max).z);
            }
        }
        // If the box still lacks a corner after the loop, the inherited computation fills it
        // before the box is stored.
        if (boundingBoxBounds.min == null || boundingBoxBounds.max == null) {
            super.computeExtents();
        }
        this.setBounds(boundingBoxBounds);
    }

    /**
     * When this surface answers with kind 1 or 2, returns a ProfilePoint built from its own value
     * and completed from one of the bound layers; any other kind comes back unchanged. topLayer
     * and bottomLayer must therefore be set before sampling.
     */
    @Override // app.geometry.Layer
    public final Hit sampleElevation(double x, double y, boolean strict) throws GeometryException {
        Hit hitSampleElevation = super.sampleElevation(x, y, strict);
        if (hitSampleElevation.kind() == 1 || hitSampleElevation.kind() == 2) {
            ProfilePoint profilePoint = new ProfilePoint(hitSampleElevation.elevation);
            // With a top surface offset, the top layer is sampled directly and thickness is
            // derived from it. Example: if base is 2 and the top sample is 10, thickness is 8.
            if (this.topLayer.hasSurfaceOffset()) {
                Hit hitSampleElevation2 = this.topLayer.sampleElevation(x, y, strict);
                if (hitSampleElevation2.kind() == 2 || hitSampleElevation2.kind() == 1) {
                    profilePoint.top = hitSampleElevation2.elevation;
                    profilePoint.thickness = profilePoint.top - profilePoint.base;
                }
            } else {
                // Otherwise the bottom layer's sample is taken as the thickness and added to base.
                // Example: base 2 and a sample of 8 give top 10. If the chosen layer answers with
                // another kind, top and thickness stay as the ProfilePoint constructor left them.
                Hit hitSampleElevation3 = this.bottomLayer.sampleElevation(x, y, strict);
                if (hitSampleElevation3.kind() == 2 || hitSampleElevation3.kind() == 1) {
                    profilePoint.thickness = hitSampleElevation3.elevation;
                    profilePoint.top = profilePoint.base + profilePoint.thickness;
                }
            }
            // The design and existing fields mirror top and thickness, so callers reading either
            // pair see the same numbers.
            profilePoint.designElevation = profilePoint.top;
            profilePoint.existingElevation = profilePoint.thickness;
            return profilePoint;
        }
        return hitSampleElevation;
    }

    /**
     * Vertex queries sample strictly, unlike projectLine and the profile methods, which pass
     * false.
     */
    @Override // app.geometry.Layer
    public final Hit sampleElevationAt(Vertex vertex) throws GeometryException {
        return sampleElevation(vertex.x, vertex.y, true);
    }

    /**
     * Drops both layer bindings and their cached names after the inherited reset, so build returns
     * false until setSurfaces runs again.
     */
    @Override // app.geometry.Layer
    public final void reset() {
        super.reset();
        this.topLayer = null;
        this.topSurfaceName = null;
        this.bottomSurfaceName = null;
        this.bottomLayer = null;
    }

    /**
     * Copies the draped lines held on each visible contour mesh of layer into the isopach
     * contours, then empties those mesh lines. For each pair of surface contour and isopach
     * contour, each DRAPE line is read as x, y, z triples and stripped of near-duplicate points.
     * The line is then tested by its first point against the isopach contour's clip, threaded into
     * overlapping attribute polygons, and added whole to the contour's aggregate and feature
     * group. build calls it after drapeLines, passing the top layer.
     */
    public final void addSurfacePoints(Layer layer) throws GeometryException {
        MeshLayer meshLayer = MeshLayer.DRAPE;
        // Surface contours that are hidden or have no triangulator contribute no lines.
        for (Contour surfaceContour : (ArrayList<Contour>) layer.contours) {
            if (!surfaceContour.visible) {
                continue;
            }
            Triangulator triangulator = surfaceContour.triangulator;
            if (triangulator == null) {
                continue;
            }
            // Every isopach contour reads the same mesh lines again, so one line can reach several
            // contours; the clip test below decides which contours take it.
            for (Contour contour : (ArrayList<Contour>) this.contours) {
                Attributes attributes = contour.attributes;
                if (this.isCancelled()) {
                    return;
                }
                NativeTriMesh mesh = triangulator.mesh;
                // A missing mesh gives zero lines, so the pair is passed over without touching the
                // mesh.
                int lineCount = mesh == null ? 0 : mesh.getNMeshLines(meshLayer);
                boolean[] lineDone = new boolean[lineCount];
                for (int line = 0; line < lineCount; line++) {
                    lineDone[line] = false;
                }
                for (int line = 0; line < lineCount; line++) {
                    if (this.isCancelled()) {
                        return;
                    }
                    if (lineDone[line]) {
                        continue;
                    }
                    NativeTriMesh lineMesh = triangulator.mesh;
                    // The point count sizes the coordinate buffer; a line reporting fewer than one
                    // point is not added.
                    int pointCount = lineMesh == null ? 0 : lineMesh.GetNMeshPoints(line, meshLayer);
                    boolean added;
                    if (pointCount < 1) {
                        added = false;
                    } else {
                        // Three doubles per point: x at offset 3i, y at 3i+1, z at 3i+2.
                        double[] coordinates = new double[pointCount * 3];
                        NativeTriMesh dataMesh = triangulator.mesh;
                        // getMeshLine must report a positive result for the buffer to be used;
                        // zero or less leaves the line unadded.
                        if ((dataMesh == null ? 0 : dataMesh.getMeshLine(line, coordinates, meshLayer)) > 0) {
                            LinkedFeature linkedFeature = new LinkedFeature(pointCount);
                            for (int index = 0; index < pointCount; index++) {
                                int offset = index * 3;
                                Point3 point = new Point3(coordinates[offset], coordinates[offset + 1], coordinates[offset + 2]);
                                ArrayList linePoints = linkedFeature.points;
                                Iterator iterator = linePoints.iterator();
                                // skip points that are already on the line
                                while (true) {
                                    // The test is nearEquals with tolerance 1.0E-6. Reaching the
                                    // end of the list, or meeting a null entry, falls through to
                                    // the append below.
                                    if (iterator.hasNext()) {
                                        Vertex existing = (Point3) iterator.next();
                                        if (existing != null) {
                                            if (existing.nearEquals(point, 1.0E-6d)) {
                                                break;
                                            }
                                            continue;
                                        }
                                    }
                                    // The point goes into the raw points list and also through
                                    // addPoint, and the feature is flagged changed.
                                    linkedFeature.changed = true;
                                    linePoints.add(point);
                                    linkedFeature.addPoint(point);
                                    break;
                                }
                            }
                            // Only the first point decides whether this contour takes the whole
                            // line; skip set to true discards it.
                            boolean skip = false;
                            Point3 firstPoint = linkedFeature.pointAt(0);
                            int size = linkedFeature.points.size();
                            boolean[] inserted = new boolean[size];
                            for (int index = 0; index < linkedFeature.points.size(); index++) {
                                inserted[index] = false;
                            }
                            Polygon clip = contour.clip;
                            // No clip skips the line, and a resolved location of 0 or 1 skips it
                            // too. Location 2 skips unless the first point locates as 3 in some
                            // polygon of a level-2 accumulator. Any other location keeps the line.
                            clipCheck:
                            {
                                if (clip != null) {
                                    int location = CategoryResolver.resolve(clip.locate(firstPoint));
                                    if (location != 0 && location != 1) {
                                        if (location == 2) {
                                            // Only level-2 accumulators are searched, and a single
                                            // polygon among them that locates the point as 3 is
                                            // enough to keep the line.
                                            for (ShapeAccumulator accumulator : (ArrayList<ShapeAccumulator>) contour.accumulators) {
                                                if (accumulator.level == 2) {
                                                    Aggregate holes = accumulator.aggregate;
                                                    for (int index = 0; index < holes.polygons.size(); index++) {
                                                        if (3 == holes.polygonAt(index).locate(firstPoint)) {
                                                            skip = false;
                                                            break clipCheck;
                                                        }
                                                    }
                                                }
                                            }
                                            skip = true;
                                        }
                                    } else {
                                        skip = true;
                                    }
                                } else {
                                    skip = true;
                                }
                            }
                            // Taking the line has two parts. Its points are first inserted into
                            // attribute polygons whose bounds overlap it, and then the line itself
                            // is added as a new polygon.
                            if (!skip) {
                                Aggregate aggregate = attributes.aggregate;
                                int polygonIndex = 0;
                                while (true) {
                                    // After the last polygon, line points that no polygon accepted
                                    // are added to the contour's fixStatus.
                                    if (polygonIndex >= aggregate.polygons.size()) {
                                        for (int index = 0; index < linkedFeature.points.size(); index++) {
                                            if (!inserted[index]) {
                                                contour.fixStatus.add(linkedFeature.pointAt(index));
                                            }
                                        }
                                        break;
                                    }
                                    Polygon polygonAt = aggregate.polygonAt(polygonIndex);
                                    // A polygon with fewer than two vertices ends the pass at
                                    // once, and the fixStatus step above is then not reached for
                                    // this line.
                                    if (polygonAt.vertices.size() < 2) {
                                        break;
                                    }
                                    BoundingBox polygonBounds = polygonAt.copyBounds();
                                    BoundingBox lineBounds = linkedFeature.getBounds();
                                    Vertex polygonMin = (Point3) polygonBounds.min;
                                    double polygonMinX = polygonMin.x;
                                    Vertex lineMax = (Point3) lineBounds.max;
                                    // Cheap rejection: the polygon's box and the line's box must
                                    // overlap in x and y before any insertion is tried. Example: a
                                    // polygon min x of 50 against a line max x of 40 fails the
                                    // first test.
                                    if (!(polygonMinX > lineMax.x) && !(polygonMin.y > lineMax.y)) {
                                        Vertex polygonMax = (Point3) polygonBounds.max;
                                        double polygonMaxX = polygonMax.x;
                                        Vertex lineMin = (Point3) lineBounds.min;
                                        if (!(polygonMaxX < lineMin.x) && !(polygonMax.y < lineMin.y)) {
                                            for (int index = 0; index < linkedFeature.points.size(); index++) {
                                                if (!inserted[index]) {
                                                    Point3 candidate = linkedFeature.pointAt(index);
                                                    // A null point stops insertion into this polygon,
                                                    // and later points are not tried on it.
                                                    if (candidate == null) {
                                                        break;
                                                    }
                                                    // insertPoint receives fixStatus and true. A point
                                                    // it accepts is flagged, so later polygons skip it
                                                    // and it stays out of fixStatus, and the contour is
                                                    // marked changed.
                                                    if (true == polygonAt.insertPoint(candidate, contour.fixStatus, true)) {
                                                        inserted[index] = true;
                                                        contour.changed = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    polygonIndex++;
                                }
                                // The flags are boxed into a list in point order, matching the
                                // indexes of linkedFeature.points.
                                ArrayList insertedFlags = new ArrayList();
                                for (int index = 0; index < size; index++) {
                                    insertedFlags.add(Boolean.valueOf(inserted[index]));
                                }
                                Aggregate pieces = new Aggregate();
                                ArrayList polygons = new ArrayList(linkedFeature.points.size() - 1);
                                ArrayList linePoints = linkedFeature.points;
                                int linePointCount = linePoints.size();
                                // The whole deduplicated line becomes one open polygon, and its
                                // bounds are refreshed once its vertices are in place.
                                Polygon polyline = new Polygon(linePointCount, 0);
                                polyline.resetBounds();
                                for (int index = 0; index < linePointCount; index++) {
                                    polyline.vertices.add((Point3) linePoints.get(index));
                                }
                                polyline.refreshBounds();
                                polygons.add(polyline);
                                if (polygons.size() >= 2) {
                                    ArrayList splitPoints = new ArrayList();
                                    for (int index = 0; index < linePoints.size(); index++) {
                                        if ((Boolean) insertedFlags.get(index)) {
                                            splitPoints.add(linkedFeature.pointAt(index));
                                        }
                                    }
                                    ArrayList splitPolygons = new ArrayList();
                                    for (Polygon piece : (ArrayList<Polygon>) polygons) {
                                        ArrayList tails;
                                        if (piece.vertices.size() >= 3 && splitPoints.size() >= 1) {
                                            ArrayList offsets = new ArrayList();
                                            int previousIndex = 0;
                                            for (Point3 splitPoint : (ArrayList<Point3>) splitPoints) {
                                                int indexOf = piece.vertices.indexOf(splitPoint);
                                                if (indexOf > 0 && indexOf < piece.vertices.size() - 1) {
                                                    offsets.add(Integer.valueOf(indexOf - previousIndex));
                                                    previousIndex = indexOf;
                                                }
                                            }
                                            if (offsets.size() >= 1) {
                                                Polygon current = piece;
                                                tails = null;
                                                for (int index = 0; index < offsets.size(); index++) {
                                                    int splitAt = (Integer) offsets.get(index);
                                                    Polygon tail;
                                                    if (current.vertices.size() >= 3 && splitAt >= 1
                                                            && splitAt < current.vertices.size() - 1) {
                                                        ArrayList vertices = current.vertices;
                                                        ArrayList tailVertices = new ArrayList(vertices.subList(splitAt, vertices.size()));
                                                        splitAt++;
                                                        int remaining = current.vertices.size() - splitAt;
                                                        while (remaining > 0) {
                                                            current.vertices.remove(splitAt);
                                                            remaining--;
                                                        }
                                                        current.refreshBounds();
                                                        tail = new Polygon(tailVertices);
                                                    } else {
                                                        tail = null;
                                                    }
                                                    if (tail != null) {
                                                        if (tails == null) {
                                                            tails = new ArrayList();
                                                        }
                                                        tails.add(tail);
                                                        current = tail;
                                                    }
                                                }
                                            } else {
                                                tails = null;
                                            }
                                        } else {
                                            tails = null;
                                        }
                                        splitPolygons.add(piece);
                                        if (tails != null) {
                                            splitPolygons.addAll(tails);
                                        }
                                    }
                                    polygons.clear();
                                    polygons = splitPolygons;
                                }
                                Iterator iterator = polygons.iterator();
                                while (iterator.hasNext()) {
                                    pieces.add((Polygon) iterator.next());
                                }
                                // The temporary feature and flag list are released once the
                                // polygons have been gathered into pieces.
                                linkedFeature.clear();
                                insertedFlags.clear();
                                // Each resulting polygon joins the contour's feature group and
                                // attribute aggregate, and the attribute bounds grow to cover it.
                                // The attributes are flagged changed when at least one piece was
                                // added.
                                if (pieces.polygons.size() > 0) {
                                    for (Polygon piece : (ArrayList<Polygon>) pieces.polygons) {
                                        attributes.featureGroup.addPolygon(piece);
                                        attributes.aggregate.add(piece);
                                        attributes.includeBounds(piece.copyBounds());
                                    }
                                    added = true;
                                    attributes.changed = true;
                                } else {
                                    added = false;
                                }
                            } else {
                                added = false;
                            }
                        } else {
                            added = false;
                        }
                    }
                    lineDone[line] = added;
                }
            }
        }
        // Second pass, after all isopach contours have read the lines: mesh line layer 3 is
        // cleared on each visible surface triangulator.
        for (Contour surfaceContour : (ArrayList<Contour>) layer.contours) {
            if (!surfaceContour.visible) {
                continue;
            }
            Triangulator triangulator = surfaceContour.triangulator;
            if (triangulator == null) {
                continue;
            }
            ReentrantReadWriteLock reentrantReadWriteLock = triangulator.lock;
            // The write lock keeps other lock users out of the mesh while its lines are cleared.
            // Both the null-mesh path and the normal path release it before moving on.
            reentrantReadWriteLock.writeLock().lock();
            NativeTriMesh nativeTriMesh = triangulator.mesh;
            if (nativeTriMesh == null) {
                reentrantReadWriteLock.writeLock().unlock();
                continue;
            }
            nativeTriMesh.clearLines(3);
            reentrantReadWriteLock.writeLock().unlock();
        }
    }

    /**
     * Pushes each visible top contour's lines, stored there by the clipping pass in build, into
     * its triangulator mesh on the DRAPE layer, and runs DrapeLines. Both steps are skipped when
     * the mesh is missing or the triangulator is already built. Afterwards the contour's lines
     * list is cleared and dropped, so a second call adds nothing. A cancel stops before the next
     * contour and leaves the remaining contours' lines in place.
     */
    public final void drapeLines() throws GeometryException {
        MeshLayer meshLayer = MeshLayer.DRAPE;
        Iterator<Contour> it = this.topLayer.contours.iterator();
        while (it.hasNext()) {
            Contour next = it.next();
            if (next.visible) {
                if (this.isCancelled()) {
                    return;
                }
                Triangulator triangulator = next.triangulator;
                if (triangulator != null) {
                    ArrayList arrayList = next.lines;
                    NativeTriMesh nativeTriMesh2 = triangulator.mesh;
                    if (nativeTriMesh2 != null && !triangulator.built && arrayList != null) {
                        nativeTriMesh2.addMeshLines(arrayList, meshLayer);
                    }
                    NativeTriMesh nativeTriMesh3 = triangulator.mesh;
                    if (nativeTriMesh3 != null && !triangulator.built) {
                        nativeTriMesh3.DrapeLines();
                    }
                    ArrayList arrayList2 = next.lines;
                    if (arrayList2 != null) {
                        arrayList2.clear();
                        next.lines = null;
                    }
                    next.lines = null;
                }
            }
        }
    }

    /**
     * Estimates cut/fill over polygon by sampling a grid of cell centres across its bounding box
     * and handing each inside sample to areaInfo with the cell area. The box is cut into about 50
     * columns and 50 rows, subject to a minimum cell size. Metric example: a 200 by 20 box gives
     * cells 4 wide and 1 high (20 / 50 = 0.4, raised to 1), so 50 columns and 20 rows. Imperial
     * example: a width of 10 gives 0.2, raised to 0.3048, and (int)(10 / 0.3048) gives 32 columns.
     */
    public final void fillCells(Polygon polygon, AreaInfo areaInfo) {
        BoundingBox boundingBoxCopyBounds = polygon.copyBounds();
        double minX = ((Point3) boundingBoxCopyBounds.min).x;
        double minY = ((Point3) boundingBoxCopyBounds.min).y;
        double width = ((Point3) boundingBoxCopyBounds.max).x - minX;
        double height = ((Point3) boundingBoxCopyBounds.max).y - minY;
        double columnWidth = width / 50.0d;
        // cells are at least one foot (imperial) or one metre across
        double cellWidth = this.imperial ? columnWidth < 0.3048d ? 0.3048d : columnWidth : columnWidth < 1.0d ? 1.0d : columnWidth;
        double rowHeight = height / 50.0d;
        double cellHeight = this.imperial ? rowHeight < 0.3048d ? 0.3048d : rowHeight : rowHeight < 1.0d ? 1.0d : rowHeight;
        // Samples start half a cell in from the minimum corner so each one sits at a cell centre.
        // The counts are truncated, so a partial last column or row is not sampled.
        double sampleY = (cellHeight / 2) + minY;
        int columns = (int) (width / cellWidth);
        int rows = (int) (height / cellHeight);
        double startX = (cellWidth / 2) + minX;
        // The reported area is the polygon's exact area, not the sum of the sampled cells.
        double dArea = polygon.area();
        double cellArea = cellWidth * cellHeight;
        for (int row = 0; row < rows; row++) {
            double sampleX = startX;
            for (int column = 0; column < columns; column++) {
                // Cancellation resets areaInfo and returns before area is assigned.
                if (areaInfo.cancelled) {
                    areaInfo.reset();
                    return;
                }
                if (polygon.containsPoint(sampleX, sampleY)) {
                    try {
                        // A sample that throws GeometryException contributes nothing, so cells
                        // where the surface cannot be sampled drop out of the totals.
                        Hit hitSampleElevation = sampleElevation(sampleX, sampleY, true);
                        hitSampleElevation.applyTo(areaInfo, cellArea);
                        // Sample points are kept only while DocumentUris.isEnabled() is true, with
                        // z set to the hit's elevation.
                        if (DocumentUris.isEnabled()) {
                            Point3 point3 = new Point3(sampleX, sampleY, hitSampleElevation.elevation);
                            areaInfo.samples.add(point3);
                        }
                    } catch (GeometryException ignored) {
                    }
                }
                sampleX += cellWidth;
            }
            sampleY += cellHeight;
        }
        areaInfo.area = dArea;
    }

    /**
     * Runs the whole pipeline and reports whether the mesh built with result 0. It returns false
     * when either layer is unbound, on any cancel, or on a failure in draping, point transfer,
     * cut/fill setting or meshing. It returns true without work when dirty is clear and
     * hasSurfaceOffset holds, the same pair of tests isBuilt uses. The order is needed: lines are
     * clipped before draping and draped before addSurfacePoints reads them back. Cut/fill values
     * are set before meshing, after which the contours' working data is dropped.
     */
    public final boolean build() {
        if (this.topLayer != null && this.bottomLayer != null) {
            if (this.dirty || !this.hasSurfaceOffset()) {
                if (this.isCancelled()) {
                    return false;
                }
                Layer top = this.topLayer;
                // Staleness of either source layer carries over to the isopach, and a stale result
                // is not flagged changed at the end.
                if (top.stale || this.bottomLayer.stale) {
                    this.stale = true;
                }
                // Both source extents are recomputed before their z ranges set the limits.
                top.computeExtents();
                this.bottomLayer.computeExtents();
                BoundingBox topBounds = this.topLayer.getBounds();
                BoundingBox bottomBounds = this.bottomLayer.getBounds();
                // Widest range of top minus bottom allowed by the two boxes. Example: top z from
                // 100 to 110 and bottom z from 95 to 105 give cutLimit 110 - 95 = 15 and fillLimit
                // 100 - 105 = -5.
                this.cutLimit = ((Point3) topBounds.max).z - ((Point3) bottomBounds.min).z;
                this.fillLimit = ((Point3) topBounds.min).z - ((Point3) bottomBounds.max).z;
                // Each stage opens a named progress task, and passing the previous task to
                // startProgress finishes it.
                ProgressTask copyTask = startProgress(null, Strings.concat(new StringBuilder("Copying "), this.topSurfaceName, " Layer"), "Isopach Copy " + this.topSurfaceName);
                Layer source = this.topLayer;
                // Earlier contours are discarded, and every copy made below shares this layer's
                // fresh points and keys objects.
                this.contours = new ArrayList();
                this.stage = 3;
                LinkedFeature layerPoints = new LinkedFeature();
                FeatureGroup layerKeys = new FeatureGroup();
                this.points = layerPoints;
                this.keys = layerKeys;
                this.changed = true;
                // copy the visible contours of the top surface
                Iterator iterator = source.contours.iterator();
                while (true) {
                    // Extents are recomputed only when the copy loop runs to the end. A cancel
                    // breaks out without them and is caught by the check after the next progress
                    // step.
                    if (!iterator.hasNext()) {
                        computeExtents();
                        this.changed = true;
                        break;
                    }
                    Contour contour = (Contour) iterator.next();
                    if (!contour.visible) {
                        continue;
                    }
                    if (this.isCancelled()) {
                        break;
                    }
                    String contourName = contour.name;
                    FeatureGroup keys = this.keys;
                    LinkedFeature points = this.points;
                    boolean visible = contour.visible;
                    boolean imperialUnits = this.imperial;
                    // A copy takes the source contour's name and visibility, plus this layer's
                    // units, keys and points.
                    Contour copy = new Contour(contourName, imperialUnits, keys, points, visible);
                    // Accumulator polygons are copied one by one, registered with the copy's
                    // feature group, and have their vertices listed in fixStatus. A new
                    // accumulator of the same level collects the copies.
                    for (ShapeAccumulator accumulator : (ArrayList<ShapeAccumulator>) contour.accumulators) {
                        int type = accumulator.level;
                        ShapeAccumulator accumulatorCopy = new ShapeAccumulator(type);
                        Aggregate aggregate = accumulator.aggregate;
                        for (int index = 0; index < aggregate.polygons.size(); index++) {
                            Polygon polygon = aggregate.polygonAt(index);
                            Polygon polygonCopy = new Polygon(polygon);
                            copy.featureGroup.addPolygon(polygonCopy);
                            copy.fixStatus.addAll(polygonCopy.vertices);
                            accumulatorCopy.accumulate(polygonCopy);
                        }
                        copy.addAccumulator(accumulatorCopy);
                    }
                    Attributes attributes = contour.attributes;
                    FeatureGroup copyGroup = copy.featureGroup;
                    PointList copyPoints = copy.fixStatus;
                    // The copied attributes work over the copy's feature group and fixStatus.
                    Attributes attributesCopy = new Attributes(copyGroup, copyPoints);
                    attributesCopy.changed = true;
                    Aggregate aggregate = attributes.aggregate;
                    int count = aggregate.polygons.size();
                    Aggregate aggregateCopy = new Aggregate(count);
                    ArrayList polygons = aggregate.polygons;
                    int polygonCount = polygons.size();
                    aggregateCopy.polygons = new ArrayList(polygonCount);
                    // Each source polygon is copied, and a second copy of that copy goes into the
                    // new aggregate, while the first copy supplies the bounds.
                    for (Polygon polygon : (ArrayList<Polygon>) polygons) {
                        Polygon polygonCopy = new Polygon(polygon);
                        ArrayList copies = aggregateCopy.polygons;
                        copies.add(new Polygon(polygonCopy));
                        aggregateCopy.includeBounds(polygonCopy.copyBounds());
                        aggregateCopy.changed = true;
                    }
                    // The source aggregate's own polygon objects and their vertices are also
                    // registered with the copy's feature group and fixStatus, alongside the
                    // copies.
                    for (int index = 0; index < polygons.size(); index++) {
                        Polygon polygon = aggregate.polygonAt(index);
                        copy.featureGroup.addPolygon(polygon);
                        copy.fixStatus.addAll(polygon.vertices);
                    }
                    ArrayList copies = aggregateCopy.polygons;
                    // If the new attributes have no aggregate yet, one is created before the
                    // copied polygons are added to it.
                    if (attributesCopy.aggregate == null) {
                        attributesCopy.aggregate = new Aggregate();
                    }
                    for (Polygon polygon : (ArrayList<Polygon>) copies) {
                        attributesCopy.aggregate.add(polygon);
                    }
                    attributesCopy.changed = true;
                    attributesCopy.computeExtents();
                    // Loose attribute points are added to the copy as new Point3 objects built
                    // from the source points.
                    LinkedFeature attributePoints = attributes.points;
                    if (attributePoints != null) {
                        for (Point3 point : (ArrayList<Point3>) attributePoints.points) {
                            attributesCopy.addPoint(new Point3(point));
                        }
                    }
                    copy.setAttributes(attributesCopy);
                    this.contours.add(copy);
                }
                // Second stage: the bottom layer's loose points are routed into the copied
                // contours.
                ProgressTask clipTask = startProgress(copyTask, Strings.concat(new StringBuilder("Adding "), this.bottomSurfaceName, " Points"), "Isopach Clip " + this.bottomSurfaceName);
                if (this.isCancelled()) {
                    return false;
                }
                // add the points of the bottom surface to the copied contours
                bottomPointsLoop:
                for (Contour contour : (ArrayList<Contour>) this.bottomLayer.contours) {
                    if (!contour.visible) {
                        continue;
                    }
                    if (this.isCancelled()) {
                        break;
                    }
                    Attributes attributes = contour.attributes;
                    LinkedFeature bottomPoints = attributes.points;
                    if (bottomPoints != null) {
                        for (Point3 point : (ArrayList<Point3>) bottomPoints.points) {
                            if (this.isCancelled()) {
                                break bottomPointsLoop;
                            }
                            // Each bottom point is offered to the isopach contours in order and
                            // stops at the first that reports it handled. With no clip,
                            // tryAddPoint decides, and a resolved location of 0 counts as handled
                            // without adding anything. Location 1 adds a copy to fixStatus and
                            // inserts the point into the clip polygon itself, and location 2
                            // defers to tryAddPoint. Any other location passes the point on to the
                            // next contour.
                            for (Contour target : (ArrayList<Contour>) this.contours) {
                                Polygon clip = target.clip;
                                boolean handled;
                                if (clip == null) {
                                    handled = target.tryAddPoint(point);
                                } else {
                                    int location = CategoryResolver.resolve(clip.locate(point));
                                    if (location != 0) {
                                        if (location != 1) {
                                            handled = location != 2 ? false : target.tryAddPoint(point);
                                        } else {
                                            Point3 pointCopy = new Point3(point);
                                            target.fixStatus.add(pointCopy);
                                            target.clip.insertPoint(point, target.fixStatus, false);
                                            target.changed = true;
                                            handled = true;
                                        }
                                    } else {
                                        handled = true;
                                    }
                                }
                                if (handled) {
                                    break;
                                }
                            }
                        }
                    }
                }
                if (this.isCancelled()) {
                    return false;
                }
                // clip the bottom surface lines against each top contour boundary
                clipLinesLoop:
                for (Contour contour : (ArrayList<Contour>) this.topLayer.contours) {
                    if (!contour.visible) {
                        continue;
                    }
                    Polygon clip = contour.clip;
                    ArrayList lines = new ArrayList();
                    for (Contour bottomContour : (ArrayList<Contour>) this.bottomLayer.contours) {
                        if (!bottomContour.visible) {
                            continue;
                        }
                        if (this.isCancelled()) {
                            break clipLinesLoop;
                        }
                        Attributes attributes = bottomContour.attributes;
                        Aggregate aggregate = attributes.aggregate;
                        if (aggregate == null) {
                            continue;
                        }
                        for (int lineIndex = 0; lineIndex < aggregate.polygons.size(); lineIndex++) {
                            if (this.isCancelled()) {
                                break clipLinesLoop;
                            }
                            Polygon line = aggregate.polygonAt(lineIndex);
                            // A contour without a clip takes each bottom line whole. Otherwise a
                            // line is processed only when its box overlaps the clip's box.
                            if (clip != null) {
                                BoundingBox clipBounds = clip.copyBounds();
                                BoundingBox lineBounds = line.copyBounds();
                                Vertex clipMin = (Point3) clipBounds.min;
                                double clipMinX = clipMin.x;
                                Vertex lineMax = (Point3) lineBounds.max;
                                if (!(clipMinX > lineMax.x)) {
                                    Vertex clipMax = (Point3) clipBounds.max;
                                    double clipMaxX = clipMax.x;
                                    Vertex lineMin = (Point3) lineBounds.min;
                                    if (!(clipMaxX < lineMin.x) && !(clipMin.y > lineMax.y) && !(clipMax.y < lineMin.y)) {
                                        // The line is walked one segment at a time. current
                                        // collects the kept pieces through Polygon.split, which
                                        // also receives the lines list and may hand back a new
                                        // current piece.
                                        int segmentCount = line.vertices.size() - 1;
                                        ArrayList crossings = new ArrayList();
                                        Polygon current = new Polygon();
                                        boolean kept = false;
                                        int end;
                                        for (int start = 0; start < segmentCount; start = end) {
                                            // Raw locate codes are used for the segment ends,
                                            // without CategoryResolver. Code 3 at the start keeps
                                            // pieces beginning there, and code 4 at the end drops
                                            // the piece from a single crossing to the end.
                                            int startLocation = clip.locate((Vertex) line.vertexAt(start));
                                            end = start + 1;
                                            int endLocation = clip.locate((Vertex) line.vertexAt(end));
                                            Point3 from = (Point3) line.vertexAt(start);
                                            Point3 to = (Point3) line.vertexAt(end);
                                            BoundingBox bounds = clip.copyBounds();
                                            Vertex boundsMin = (Point3) bounds.min;
                                            double boundsMinX = boundsMin.x;
                                            double fromX = from.x;
                                            segment:
                                            {
                                                // Segment-versus-clip box test: the segment is
                                                // rejected only when both endpoints lie beyond the
                                                // same side of the clip's box. Example: a clip min x
                                                // of 10 against a segment from x 2 to x 8 fails here
                                                // and goes to the no-crossing handling below.
                                                if (!(boundsMinX > fromX) || !(boundsMinX > to.x)) {
                                                    Vertex boundsMax = (Point3) bounds.max;
                                                    double boundsMaxX = boundsMax.x;
                                                    if (!(boundsMaxX < fromX) || !(boundsMaxX < to.x)) {
                                                        double boundsMinY = boundsMin.y;
                                                        double fromY = from.y;
                                                        if (!(boundsMinY > fromY) || !(boundsMinY > to.y)) {
                                                            double boundsMaxY = boundsMax.y;
                                                            if (!(boundsMaxY < fromY) || !(boundsMaxY < to.y)) {
                                                                // Each clip edge is tested against the segment; edge
                                                                // i runs from vertex i to vertex i+1, which gives
                                                                // one fewer edge than vertices.
                                                                int edgeCount = clip.vertices.size() - 1;
                                                                Point3 crossing = new Point3(0.0d, 0.0d, 0.0d);
                                                                int edge = 0;
                                                                while (edge < edgeCount) {
                                                                    Vertex edgeStart = (Vertex) clip.vertexAt(edge);
                                                                    edge++;
                                                                    Vertex edgeEnd = (Vertex) clip.vertexAt(edge);
                                                                    // A segment identical to a clip edge in the same
                                                                    // direction crosses at its start point; the same
                                                                    // edge in reverse gives a crossing at its end point.
                                                                    if (from.sameAs(edgeStart) && to.sameAs(edgeEnd)) {
                                                                        crossing.x = from.x;
                                                                        crossing.y = from.y;
                                                                    } else if (!from.sameAs(edgeEnd) || !to.sameAs(edgeStart)) {
                                                                        // Otherwise the two segments are intersected in
                                                                        // parametric form. segmentT places the crossing
                                                                        // along the segment and edgeT along the edge, both
                                                                        // divided by the 2D cross product of the two
                                                                        // direction vectors.
                                                                        double segmentStartX = from.x;
                                                                        double segmentStartY = from.y;
                                                                        double segmentEndX = to.x;
                                                                        double segmentEndY = to.y;
                                                                        double edgeStartX = edgeStart.x;
                                                                        double edgeStartY = edgeStart.y;
                                                                        double edgeEndX = edgeEnd.x;
                                                                        double edgeEndY = edgeEnd.y;
                                                                        double offsetY = segmentStartY - edgeStartY;
                                                                        double edgeDx = edgeEndX - edgeStartX;
                                                                        double offsetX = segmentStartX - edgeStartX;
                                                                        double edgeDy = edgeEndY - edgeStartY;
                                                                        double numerator = offsetY * edgeDx - offsetX * edgeDy;
                                                                        double segmentDx = segmentEndX - segmentStartX;
                                                                        double segmentDy = segmentEndY - segmentStartY;
                                                                        double denominator = edgeDy * segmentDx - edgeDx * segmentDy;
                                                                        // parallel segments do not cross
                                                                        if (Math.abs(denominator) < 1.0E-6d) {
                                                                            continue;
                                                                        }
                                                                        double segmentT = numerator / denominator;
                                                                        double edgeT = (offsetY * segmentDx - offsetX * segmentDy) / denominator;
                                                                        // Both parameters must lie between 0 and 1, ends
                                                                        // included. Example: segment (0,0) to (4,0) against
                                                                        // edge (2,-1) to (2,1) gives numerator 4,
                                                                        // denominator 8 and both parameters 0.5, so the
                                                                        // crossing is at (2,0).
                                                                        if (segmentT < 0.0d || segmentT > 1.0d || edgeT < 0.0d || edgeT > 1.0d) {
                                                                            continue;
                                                                        }
                                                                        crossing.x = segmentDx * segmentT + segmentStartX;
                                                                        crossing.y = segmentT * segmentDy + segmentStartY;
                                                                    } else {
                                                                        crossing.x = to.x;
                                                                        crossing.y = to.y;
                                                                    }
                                                                    double distance = from.distance(crossing);
                                                                    double length = from.distance(to);
                                                                    // While the crossings are sorted, z holds the
                                                                    // distance from the segment start; the stored copy
                                                                    // gets an elevation below.
                                                                    crossing.z = distance;
                                                                    Point3 crossingCopy = new Point3(crossing);
                                                                    // keep crossings sorted by distance from the segment start
                                                                    int insertAt = 0;
                                                                    while (true) {
                                                                        if (insertAt < crossings.size()) {
                                                                            // A crossing equal to one already listed is dropped.
                                                                            // A segment passing through a clip vertex meets two
                                                                            // edges at that point, and this keeps the point
                                                                            // once.
                                                                            if (crossing.sameAs((Vertex) crossings.get(insertAt))) {
                                                                                break;
                                                                            }
                                                                            if (!(crossing.z < ((Point3) crossings.get(insertAt)).z)) {
                                                                                insertAt++;
                                                                                continue;
                                                                            }
                                                                        }
                                                                        // The stored copy's z is interpolated along the
                                                                        // segment. Example: from z 10, to z 20, length 4 and
                                                                        // distance 1 give 10 + 10 * 0.25 = 12.5. A crossing
                                                                        // at the start takes from.z, and with a near-zero
                                                                        // length and a nonzero distance the copy keeps its
                                                                        // distance value.
                                                                        if (Math.abs(distance) < 1.0E-6d) {
                                                                            crossingCopy.z = from.z;
                                                                        } else if (Math.abs(length) > 1.0E-6d) {
                                                                            double fromZ = from.z;
                                                                            crossingCopy.z = (to.z - fromZ) * (distance / length) + fromZ;
                                                                        }
                                                                        crossings.add(insertAt, crossingCopy);
                                                                        break;
                                                                    }
                                                                }
                                                                if (crossings.size() > 0) {
                                                                    // A single crossing splits the segment once. The
                                                                    // piece runs from the start to the crossing when the
                                                                    // start locates as 3, and otherwise from the
                                                                    // crossing to the end unless the end locates as 4.
                                                                    // kept is set even when no piece is made.
                                                                    if (crossings.size() < 2) {
                                                                        Polygon next;
                                                                        if (startLocation == 3) {
                                                                            next = Polygon.split(lines, current, (Point3) line.vertexAt(start),
                                                                                    (Point3) crossings.get(0));
                                                                        } else if (endLocation != 4) {
                                                                            next = Polygon.split(lines, current, (Point3) crossings.get(0),
                                                                                    (Point3) line.vertexAt(end));
                                                                        } else {
                                                                            next = null;
                                                                        }
                                                                        if (next != null) {
                                                                            current = next;
                                                                        }
                                                                        kept = true;
                                                                        break segment;
                                                                    }
                                                                    // With several crossings, they are reordered by
                                                                    // straight distance from the segment start, taking
                                                                    // the nearest each time, so the pieces below run in
                                                                    // order along the segment.
                                                                    int crossingCount = crossings.size();
                                                                    ArrayList ordered = new ArrayList();
                                                                    Vertex origin = (Point3) line.vertexAt(start);
                                                                    int nearest = -1;
                                                                    while (crossings.size() > 1) {
                                                                        double best = Double.MAX_VALUE;
                                                                        for (int index = 0; index < crossings.size(); index++) {
                                                                            double candidateDistance = origin.distance((Vertex) crossings.get(index));
                                                                            if (candidateDistance < best) {
                                                                                nearest = index;
                                                                                best = candidateDistance;
                                                                            }
                                                                        }
                                                                        ordered.add((Point3) crossings.get(nearest));
                                                                        crossings.remove(nearest);
                                                                    }
                                                                    ordered.add((Point3) crossings.get(0));
                                                                    crossings.remove(0);
                                                                    Point3 pieceStart = null;
                                                                    int piece = 0;
                                                                    // Pieces run from the start through each crossing to
                                                                    // the end, so n crossings give n + 1 pieces. A piece
                                                                    // is kept when its start locates as 3, or when its
                                                                    // start locates as 1 or 2 and its midpoint resolves
                                                                    // to neither 0 nor 3.
                                                                    while (piece <= crossingCount) {
                                                                        if (piece == 0) {
                                                                            pieceStart = (Point3) line.vertexAt(start);
                                                                        }
                                                                        // Piece 0 starts at the segment start, and each
                                                                        // later piece starts where the previous one ended.
                                                                        int pieceLocation = clip.locate(pieceStart);
                                                                        Point3 pieceEnd;
                                                                        if (piece == crossingCount) {
                                                                            pieceEnd = (Point3) line.vertexAt(end);
                                                                        } else {
                                                                            pieceEnd = (Point3) ordered.get(piece);
                                                                        }
                                                                        if (pieceLocation == 3) {
                                                                            Polygon next = Polygon.split(lines, current, pieceStart, pieceEnd);
                                                                            if (next != null) {
                                                                                current = next;
                                                                            }
                                                                            kept = true;
                                                                        } else if (pieceLocation == 2 || pieceLocation == 1) {
                                                                            int midLocation = CategoryResolver.resolve(clip.locate(pieceStart.midpoint(pieceEnd)));
                                                                            if (midLocation != 0 && midLocation != 3) {
                                                                                Polygon next = Polygon.split(lines, current, pieceStart, pieceEnd);
                                                                                if (next != null) {
                                                                                    current = next;
                                                                                }
                                                                                kept = true;
                                                                            }
                                                                        }
                                                                        piece++;
                                                                        pieceStart = pieceEnd;
                                                                    }
                                                                    break segment;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when the segment misses the clip's box or
                                                // no crossing was found; the segment is then kept
                                                // whole only when its start locates as 3.
                                                if (startLocation == 3) {
                                                    Polygon next = Polygon.split(lines, current, (Point3) line.vertexAt(start), (Point3) line.vertexAt(end));
                                                    if (next != null) {
                                                        current = next;
                                                    }
                                                    kept = true;
                                                }
                                            }
                                            // Cleared for the next segment; the several-crossing
                                            // path has already emptied it.
                                            crossings.clear();
                                        }
                                        // After the last segment, the open piece is appended if
                                        // anything was kept and it has vertices.
                                        if (kept && current.vertices.size() > 0) {
                                            lines.add(current);
                                        }
                                    }
                                }
                            } else {
                                // Without a clip, the line is copied with copyFrom into a new
                                // Polygon, so the list holds its own polygon object.
                                Polygon lineCopy = new Polygon();
                                lineCopy.copyFrom(line);
                                lines.add(lineCopy);
                            }
                        }
                    }
                    // The old lines list is emptied before being replaced.
                    ArrayList previousLines = contour.lines;
                    if (previousLines != null) {
                        previousLines.clear();
                        contour.lines = null;
                    }
                    contour.lines = lines;
                }
                // Third stage: drape, then read the draped lines back into the copies with
                // addSurfacePoints on the top layer.
                ProgressTask drapeTask = startProgress(clipTask, "Draping " + this.bottomSurfaceName + " onto " + this.topSurfaceName, "Isopach Drape");
                if (this.isCancelled()) {
                    return false;
                }
                try {
                    drapeLines();
                } catch (GeometryException e) {
                    // On failure, the open task is finished before the error is logged and build
                    // returns false, with dirty still set.
                    if (drapeTask != null) {
                        drapeTask.finish();
                    }
                    Log.e("FieldApp", "Failed to Drape " + this.bottomSurfaceName + " onto " + this.topSurfaceName, e);
                    return false;
                }
                if (this.isCancelled()) {
                    return false;
                }
                try {
                    addSurfacePoints(this.topLayer);
                } catch (GeometryException e) {
                    if (drapeTask != null) {
                        drapeTask.finish();
                    }
                    Log.e("FieldApp", "Failed to Add " + this.bottomSurfaceName + " points to Isopach", e);
                    return false;
                }
                if (this.isCancelled()) {
                    return false;
                }
                // Fourth stage: cut/fill values, computed with the top layer first and the bottom
                // layer second.
                ProgressTask elevationTask = startProgress(drapeTask, "Setting cut/fill elevations", "Isopach setting elevations");
                try {
                    computeCutFill(this.topLayer, this.bottomLayer);
                } catch (GeometryException e) {
                    if (elevationTask != null) {
                        elevationTask.finish();
                    }
                    Log.e("FieldApp", "Failed to set Cut/Fill elevations", e);
                    return false;
                }
                if (this.isCancelled()) {
                    return false;
                }
                // make the cut/fill range symmetric around zero
                BoundingBox bounds = getBounds();
                // Example: meshed z from -9 to 6 gives maxCut 6, then cutLimit max(6, 9) = 9 and
                // fillLimit -9.
                double maxCut = this.cutLimit = ((Point3) bounds.max).z;
                this.fillLimit = ((Point3) bounds.min).z;
                this.fillLimit = -(this.cutLimit = Math.max(Math.abs(maxCut), Math.abs(this.fillLimit)));
                ProgressTask meshTask = startProgress(elevationTask, "Meshing cut/fill map", "Isopach meshing");
                int result;
                try {
                    // points and keys are released before buildMesh(true) is called, and a
                    // negative result counts as failure.
                    this.points = null;
                    this.keys = null;
                    result = buildMesh(true);
                    if (result < 0) {
                        Log.e("FieldApp", "Trimesh build error : " + result);
                        if (meshTask != null) {
                            meshTask.finish();
                        }
                        return false;
                    }
                    // Once meshed, each contour drops its attributes, fixStatus and feature group.
                    // computeCutFill and addSurfacePoints read these, so neither can run on these
                    // contours again without a new build.
                    for (Contour contour : (ArrayList<Contour>) this.contours) {
                        contour.attributes = null;
                        contour.fixStatus = null;
                        contour.featureGroup = null;
                    }
                } catch (GeometryException e) {
                    Log.e("FieldApp", "Failed to build Isopach Trimesh", e);
                    if (meshTask != null) {
                        meshTask.finish();
                    }
                    return false;
                }
                if (this.isCancelled()) {
                    return false;
                }
                // Triangle decomposition runs only for result 0. A positive result still ends the
                // pass with dirty cleared, but build then returns false.
                if (result == 0) {
                    meshTask = startProgress(meshTask, "Triangle decomposition", "Isopach decomposition");
                    Iterator contourIterator = this.contours.iterator();
                    while (true) {
                        if (!contourIterator.hasNext()) {
                            if (this.isCancelled()) {
                                break;
                            }
                            for (Contour contour : (ArrayList<Contour>) this.contours) {
                                double total = contour.total;
                            }
                            break;
                        }
                        Contour contour = (Contour) contourIterator.next();
                        if (this.isCancelled()) {
                            break;
                        }
                        // decompose runs contour by contour until a cancel is seen.
                        contour.decompose();
                    }
                }
                if (meshTask != null) {
                    meshTask.finish();
                }
                if (this.isCancelled()) {
                    return false;
                }
                if (!this.stale) {
                    this.changed = true;
                }
                // dirty is cleared only here, after a pass that was not cancelled.
                this.dirty = false;
                return result == 0;
            }
            // Nothing to do: dirty is clear and hasSurfaceOffset holds.
            return true;
        }
        // No surfaces are bound.
        return false;
    }

    /**
     * Refreshes the cached name from the bound layer when there is one, so a renamed layer is
     * picked up. With no layer, it returns whatever was last stored, which may be null.
     */
    public final String getBottomSurfaceName() {
        if (this.bottomLayer != null) {
            this.bottomSurfaceName = this.bottomLayer.name;
            Log.i("JDOE", "Get Bottom Surface Name: " + bottomSurfaceName);
        }
        return this.bottomSurfaceName;
    }

    /**
     * Mirror of getBottomSurfaceName for the top layer.
     */
    public final String getTopSurfaceName() {
        if (this.topLayer != null) {
            this.topSurfaceName = this.topLayer.name;
            Log.i("JDOE", "Get Top Surface Name: " + topSurfaceName);
        }
        return this.topSurfaceName;
    }

    /**
     * Walks each contour's triangle index and skips triangles that cannot meet polygon. The result
     * is true once a contour's triangle count is reached, and cancellation resets areaInfo and
     * leaves that contour's loop.
     */
    public final boolean clipTriangles(Polygon polygon, AreaInfo areaInfo) {
        for (Contour contour : (ArrayList<Contour>) this.contours) {
            int triangle = 0;
            while (true) {
                TriangleIndex triangles = contour.triangleIndex;
                if (triangle >= triangles.count) {
                    return true;
                }
                if (areaInfo.cancelled) {
                    areaInfo.reset();
                    break;
                }
                // skip degenerate triangles
                if (!(Math.abs(triangles.areas[triangle]) < 1.0E-5d)) {
                    TriangleIndex index = contour.triangleIndex;
                    int firstIndex = index.first[triangle];
                    int secondIndex = index.second[triangle];
                    int thirdIndex = index.third[triangle];
                    // Each corner is classified against polygon's bounding box as left of min x or
                    // right of max x, and as below min y or above max y. A corner within the box's
                    // span on an axis is neither on that axis.
                    BoundingBox bounds = polygon.copyBounds();
                    double[] xs = index.xs;
                    double firstX = xs[firstIndex];
                    Vertex min = (Point3) bounds.min;
                    double minX = min.x;
                    boolean firstLeft = firstX < minX;
                    boolean firstRight = !firstLeft && firstX > ((Point3) bounds.max).x;
                    double[] ys = index.ys;
                    double firstY = ys[firstIndex];
                    double minY = min.y;
                    boolean firstBelow = firstY < minY;
                    boolean firstAbove = !firstBelow && firstY > ((Point3) bounds.max).y;
                    double secondX = xs[secondIndex];
                    boolean secondLeft = secondX < minX;
                    boolean secondRight = !secondLeft && secondX > ((Point3) bounds.max).x;
                    double secondY = ys[secondIndex];
                    boolean secondBelow = secondY < minY;
                    boolean secondAbove = !secondBelow && secondY > ((Point3) bounds.max).y;
                    double thirdX = xs[thirdIndex];
                    boolean thirdLeft = thirdX < minX;
                    boolean thirdRight = !thirdLeft && thirdX > ((Point3) bounds.max).x;
                    double thirdY = ys[thirdIndex];
                    boolean thirdBelow = thirdY < minY;
                    boolean thirdAbove = !thirdBelow && thirdY > ((Point3) bounds.max).y;
                    // the triangle is not entirely on one side of the bounds
                    if ((!firstLeft || !secondLeft || !thirdLeft) && (!firstRight || !secondRight || !thirdRight)
                            && (!firstAbove || !secondAbove || !thirdAbove) && (!firstBelow || !secondBelow || !thirdBelow)) {
                        TriangleIndex corners = contour.triangleIndex;
                        int cornerA = corners.first[triangle];
                        double[] cornerXs = corners.xs;
                        double[] cornerYs = corners.ys;
                        double[] cornerZs = corners.zs;
                        Point3 pointA = new Point3(cornerXs[cornerA], cornerYs[cornerA], cornerZs[cornerA]);
                        int cornerB = corners.second[triangle];
                        Point3 pointB = new Point3(cornerXs[cornerB], cornerYs[cornerB], cornerZs[cornerB]);
                        int cornerC = corners.third[triangle];
                        Point3 pointC = new Point3(cornerXs[cornerC], cornerYs[cornerC], cornerZs[cornerC]);
                        // The triangle's three corners, with their z values from the index, are
                        // made into a closed polygon.
                        Polygon trianglePolygon = new Polygon(3);
                        trianglePolygon.addVertex(pointA);
                        trianglePolygon.addVertex(pointB);
                        trianglePolygon.addVertex(pointC);
                        trianglePolygon.close();
                        polygon.refreshBounds();
                        Debug2.trace();
                        Iterator iterator = polygon.vertices.iterator();
                        if (iterator.hasNext()) {
                            double vertexX = ((Point3) iterator.next()).x;
                            throw null;
                        }
                        polygon.close();
                        trianglePolygon.refreshBounds();
                        Debug2.trace();
                        Iterator iterator1 = trianglePolygon.vertices.iterator();
                        if (iterator1.hasNext()) {
                            double vertexX = ((Point3) iterator1.next()).x;
                            throw null;
                        }
                        trianglePolygon.close();
                        Debug2.trace();
                        throw null;
                    }
                }
                triangle++;
            }
        }
        return false;
    }

    /**
     * Summarises the cut/fill inside polygon into areaInfo through fillCells. A polygon with fewer
     * than three vertices resets areaInfo and returns false. For each contour, polygon is sampled
     * whole when the contour has no clip, and otherwise piece by piece over its intersection with
     * the clip.
     */
    public final boolean rasterizePolygon(Polygon polygon, AreaInfo areaInfo) {
        if (polygon.vertices.size() < 3) {
            areaInfo.reset();
            return false;
        }
        // Both layer names are recorded on areaInfo, so both layers must still be bound.
        areaInfo.topName = this.topLayer.name;
        areaInfo.bottomName = this.bottomLayer.name;
        Iterator<Contour> it = this.contours.iterator();
        while (it.hasNext()) {
            Contour next = it.next();
            Polygon polygon2 = next.clip;
            if (polygon2 == null) {
                fillCells(polygon, areaInfo);
                continue;
            }
            ArrayList arrayList = new ArrayList();
            // Polygon.intersect fills the list with the overlap pieces; an empty list adds nothing
            // for this contour.
            Polygon.intersect(polygon2, polygon, arrayList);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Polygon polygon3 = (Polygon) it2.next();
                if (areaInfo.cancelled) {
                    areaInfo.reset();
                    return false;
                }
                fillCells(polygon3, areaInfo);
            }
        }
        // complete is set once every contour has been visited.
        areaInfo.complete = true;
        return true;
    }

    /**
     * Finishes the previous stage's task if there is one, writes message to the listener, and
     * opens a task named taskName. An empty taskName returns null, which each caller in build
     * checks before finishing the task.
     */
    public final ProgressTask startProgress(ProgressTask progressTask, String message, String taskName) {
        if (progressTask != null) {
            progressTask.finish();
        }
        ProgressListener progressListener = this.progressListener;
        if (progressListener != null) {
            progressListener.write(message);
        }
        if (taskName.length() > 0) {
            return ProgressTask.create(taskName);
        }
        return null;
    }

    /**
     * Replaces each vertex's z with this surface's value at its x and y, sampled non-strictly,
     * then refreshes the polygon's bounds for the new z range. A null areaInfo returns false at
     * once, and a cancel resets areaInfo and returns false with only the earlier vertices changed.
     * A failed sample is logged and rethrown as a GeometryException naming the vertex.
     */
    public final boolean projectLine(Polygon polygon, AreaInfo areaInfo) throws GeometryException {
        if (areaInfo == null) {
            return false;
        }
        Iterator<Point3> it = polygon.vertices.iterator();
        while (it.hasNext()) {
            Point3 next = it.next();
            if (areaInfo.cancelled) {
                areaInfo.reset();
                return false;
            }
            try {
                next.z = sampleElevation(next.x, next.y, false).elevation;
            } catch (GeometryException e) {
                Log.e("I0.q", "Error projecting line into ISOPACH", e);
                throw new GeometryException("Bad elevation " + next);
            }
        }
        polygon.refreshBounds();
        return true;
    }

    /**
     * Stores the name only; bottomLayer is unchanged, and getBottomSurfaceName overwrites the name
     * again while a layer is bound.
     */
    public final void setBottomSurfaceName(String str) {
        this.bottomSurfaceName = str;
        Log.i("JDOE", "Set Bottom Surface Name: " + bottomSurfaceName);
    }

    /**
     * Writes the cut/fill value of each isopach contour's vertices, with layer as the top and
     * layer2 as the bottom, and rebuilds this layer's bounds from them. Aggregate vertices and
     * loose points go through Attributes.updateVertex with the limits and the running min and max
     * points, while accumulator vertices are computed here. It reads the attributes that build
     * drops after meshing, so it must run before they are released.
     */
    public final void computeCutFill(Layer layer, Layer layer2) throws GeometryException {
        this.resetExtents();
        // The running minimum and maximum start at the extreme doubles so the first vertex seen
        // replaces them. They carry across contours, so each contour's bounds are widened by
        // everything seen so far.
        Point3 point3 = new Point3(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);
        Point3 point32 = new Point3(-1.7976931348623157E308d, -1.7976931348623157E308d, -1.7976931348623157E308d);
        Iterator<Contour> it = this.contours.iterator();
        while (it.hasNext()) {
            Contour next = it.next();
            Attributes attributes = next.attributes;
            double cut = this.cutLimit;
            double fill = this.fillLimit;
            attributes.resetExtents();
            Aggregate aggregate = attributes.aggregate;
            if (aggregate != null) {
                int size = aggregate.polygons.size();
                for (int i = 0; i < size; i++) {
                    Iterator<Point3> it2 = aggregate.polygonAt(i).vertices.iterator();
                    while (it2.hasNext()) {
                        attributes.updateVertex(it2.next(), layer, layer2, cut, fill, point32, point3);
                    }
                }
            }
            double pointCut = this.cutLimit;
            double pointFill = this.fillLimit;
            LinkedFeature linkedFeature = attributes.points;
            if (linkedFeature != null) {
                Iterator<Point3> it3 = linkedFeature.points.iterator();
                while (it3.hasNext()) {
                    attributes.updateVertex(it3.next(), layer, layer2, pointCut, pointFill, point32, point3);
                }
            }
            // Layer extents are recomputed from the triangulators before this contour's attribute
            // bounds, widened by the running min and max, are merged in with includeBounds.
            computeExtents();
            BoundingBox boundingBoxBounds = attributes.getBounds();
            ((Point3) boundingBoxBounds.min).x = Math.min(((Point3) boundingBoxBounds.min).x, point3.x);
            ((Point3) boundingBoxBounds.min).y = Math.min(((Point3) boundingBoxBounds.min).y, point3.y);
            ((Point3) boundingBoxBounds.min).z = Math.min(((Point3) boundingBoxBounds.min).z, point3.z);
            ((Point3) boundingBoxBounds.max).x = Math.max(((Point3) boundingBoxBounds.max).x, point32.x);
            ((Point3) boundingBoxBounds.max).y = Math.max(((Point3) boundingBoxBounds.max).y, point32.y);
            ((Point3) boundingBoxBounds.max).z = Math.max(((Point3) boundingBoxBounds.max).z, point32.z);
            includeBounds(boundingBoxBounds);
            Iterator<ShapeAccumulator> it4 = next.accumulators.iterator();
            while (it4.hasNext()) {
                ShapeAccumulator next2 = it4.next();
                double accumulatorCut = this.cutLimit;
                double accumulatorFill = this.fillLimit;
                Aggregate aggregate2 = next2.aggregate;
                for (int i2 = 0; i2 < aggregate2.polygons.size(); i2++) {
                    Iterator<Point3> it5 = aggregate2.polygonAt(i2).vertices.iterator();
                    while (it5.hasNext()) {
                        Point3 next3 = it5.next();
                        // Accumulator vertices get top minus bottom directly, from non-strict
                        // samples of both layers. Example with cutLimit 15 and fillLimit -5: top
                        // 108 and bottom 100 give 8, which is kept, while top 100 and bottom 110
                        // give -10, which is below -5 and stored as 0.
                        Hit hitSample = layer.sampleElevation(next3.x, next3.y, false);
                        Hit hitSample2 = layer2.sampleElevation(next3.x, next3.y, false);
                        double difference = hitSample.elevation - hitSample2.elevation;
                        if (difference > accumulatorCut || difference < accumulatorFill) {
                            difference = 0.0d;
                        }
                        next3.z = difference;
                    }
                }
            }
        }
    }

    /** Whether the cut/fill surface is built from the current layers. */
    /** Whether the meshed extents span a range of elevations (a flat cut/fill map shows nothing). */
    public final boolean hasElevations() {
        // Example: bounds with z from -3 to 3 give true, while bounds whose min and max z are both
        // 0 give false, as do bounds missing a corner.
        BoundingBox bounds = getBounds();
        return bounds.min != null && bounds.max != null && ((Point3) bounds.max).z > ((Point3) bounds.min).z;
    }

    public final boolean isBuilt() {
        // The same pair of tests that lets build return early; prepareProfile requires it.
        return hasSurfaceOffset() && !this.dirty;
    }

    public final void clearDirty() {
        // Marks the surface current without building, so the next build returns true at once if
        // hasSurfaceOffset holds.
        this.dirty = false;
    }

    /** Starts a profile along path: the map must be built and the path must have two vertices. */
    public final boolean prepareProfile(Polygon path, ProfileRequest request) {
        // Samples and stations are cleared before the checks, so a refused request is left empty
        // rather than holding an earlier profile.
        request.samples.clear();
        request.sampleStations.clear();
        return isBuilt() && path.vertices.size() >= 2;
    }

    /** Samples the map every request.spacing along the measured path, both ends included. */
    public final boolean profileAlongLine(Polygon path, ProfileRequest request) throws GeometryException {
        // A spacing of zero or less falls back to 1. path.stations must hold each vertex's
        // distance along the path, and the path needs at least two vertices, as prepareProfile
        // checks. Example: stations 0, 10 and 25 with spacing 4 sample at 0, 4, 8, 12, 16, 20, 24
        // and 25.
        double spacing = request.spacing > 0 ? request.spacing : 1.0;
        int last = path.vertices.size() - 1;
        int segment = 1;
        // Stations are clamped to totalLength, so the last sample sits exactly at the path end. A
        // totalLength of 0 yields one sample at station 0 before the end test stops the loop.
        for (double station = 0.0; ; station = Math.min(station + spacing, path.totalLength)) {
            // A cancel returns true without setting valid.
            if (request.cancelRequested) {
                return true;
            }
            // segment only moves forward, so all stations are placed in one pass. In the example,
            // station 12 passes the vertex at 10 and lands on segment 2, where t = (12 - 10) / 15.
            while (segment < last && station > (Double) path.stations.get(segment)) {
                segment++;
            }
            Vector3 a = (Vector3) path.vertices.get(segment - 1);
            Vector3 b = (Vector3) path.vertices.get(segment);
            double start = (Double) path.stations.get(segment - 1);
            double length = (Double) path.stations.get(segment) - start;
            // A zero-length segment uses t = 0, which places the sample at its first vertex.
            double t = length > 0 ? (station - start) / length : 0.0;
            addSample(request, station, a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
            if (station >= path.totalLength) {
                break;
            }
        }
        // valid is true only if at least one sample came back as a ProfilePoint.
        request.valid = !request.samples.isEmpty();
        return true;
    }

    /** Samples the map at the path's vertices. */
    public final boolean profileAtPoints(Polygon path, ProfileRequest request) throws GeometryException {
        // One sample per vertex, at that vertex's own station; a cancel returns true with valid
        // untouched.
        for (int i = 0; i < path.vertices.size(); i++) {
            if (request.cancelRequested) {
                return true;
            }
            Vector3 vertex = (Vector3) path.vertices.get(i);
            addSample(request, (Double) path.stations.get(i), vertex.x, vertex.y);
        }
        request.valid = !request.samples.isEmpty();
        return true;
    }

    private void addSample(ProfileRequest request, double station, double x, double y) throws GeometryException {
        // Only ProfilePoint hits, the kinds 1 and 2 wrapped by sampleElevation, are recorded.
        // Other hits are dropped, so a request can hold fewer samples than stations.
        Hit hit = sampleElevation(x, y, false);
        if (hit instanceof ProfilePoint) {
            request.addSample(station, (ProfilePoint) hit);
        }
    }

    /** Whether the surface was meshed for layers of these names, so that a rebind needs only a new mesh. */
    public final boolean canBuild() {
        // Returns the inherited valid flag, the same flag setSurfaces checks before rebinding a
        // name-matched pair without invalidate.
        return this.valid;
    }

    /**
     * Binds a new top and bottom layer; a null for either leaves everything unchanged.
     */
    public final void setSurfaces(Layer layer, Layer layer2) {
        if (layer2 != null && layer != null) {
            String str = layer.name;
            String str2 = layer2.name;
            Log.i("JDOE", "setSurfaces Top: " + str + "  Bottom: " + str2);
            // If the same two objects are already bound, the surface is treated as current and
            // dirty is cleared.
            if (this.bottomLayer == layer2 && this.topLayer == layer) {
                this.dirty = false;
                return;
            }
            String bottomName = this.bottomSurfaceName;
            // If the objects differ but their names match the cached names while valid is set,
            // only the references change and dirty is set, without invalidate. Names are compared
            // with contentEquals, so the match is exact and case-sensitive.
            if (bottomName != null && bottomName.contentEquals(str2)) {
                String topName = this.topSurfaceName;
                if (topName != null && topName.contentEquals(str) && this.valid) {
                    this.bottomLayer = layer2;
                    this.topLayer = layer;
                    this.dirty = true;
                    return;
                }
            }
            // Any other pair replaces both layers and names, marks the surface dirty and calls
            // invalidate.
            this.bottomLayer = layer2;
            this.bottomSurfaceName = str2;
            this.topLayer = layer;
            this.topSurfaceName = str;
            this.dirty = true;
            this.invalidate();
        }
    }

    /**
     * Stores the name only; topLayer is unchanged, and getTopSurfaceName overwrites the name again
     * while a layer is bound.
     */
    public final void setTopSurfaceName(String str) {
        this.topSurfaceName = str;
        Log.i("JDOE", "Set Top Surface Name: " + topSurfaceName);
    }
}
