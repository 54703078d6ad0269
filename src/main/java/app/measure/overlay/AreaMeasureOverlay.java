package app.measure.overlay;

import app.geometry.AreaInfo;
import geom.BoundarySet;
import geom.MeshOptions;
import geom.Point2D;
import geom.Point3D;
import geom.PointList;
import geom.Polyline;
import geom.TriangleMesher;
import app.geometry.Vertex;

import android.util.Log;

import app.Globals;
import checks.Nulls;
import com.dratalia.geometry.GeometryException;
import com.dratalia.smartsuite.graphics.Texture;
import com.dratalia.smartsuite.graphics.TextureCache;
import enums.Ordinals;
import gles.GraphicsContext;
import gles.IconSprite;
import gles.TriangleBuilder;
import icons.Icons;
import measure.Measurement;
import render.LineBuilder;
import render.ViewState;
import settings.DisplaySettings;

import java.util.ArrayList;

/**
 * Overlay for an area measurement: a shaded triangle mesh of the closed outline, the outline
 * itself, and vertex and edge-midpoint icons while selected. It also reports area and perimeter
 * through areaInfo.
 */
public final class AreaMeasureOverlay extends BaseOverlay {
    public static final float[] BLACK_FILL = {0.2f, 0.2f, 0.2f, 0.4f};
    public static final float[] GREEN_FILL = {0.3f, 1.0f, 0.3f, 1.0f};
    public static final float[] LIGHT_GRAY_FILL = {0.9019608f, 0.9019608f, 0.9019608f, 0.35f};
    public static final float[] PURPLE_FILL = {0.3f, 0.0f, 0.29f, 0.5f};
    public static final float[] GRAY_FILL = {0.39215687f, 0.39215687f, 0.39215687f, 0.5f};
    public final int labelIconId = 2131230846;
    public final int endIconId = 2131230960;
    public final String logTag = MeasureLayer.class.getName();
    public final Measurement measureItem;
    public final boolean filled;
    public final boolean meshEnabled = true;
    public final boolean highlighted;
    public AreaInfo areaInfo;
    public ViewState viewState;
    public double zoom;

    public AreaMeasureOverlay(Object owner, OverlayLayer layer, DisplaySettings settings, Measurement measurement, boolean filled) {
        super(owner, layer, settings);
        this.measureItem = measurement;
        this.filled = filled;
        this.color = GREEN_FILL;
        this.highlighted = measurement.highlighted;
        this.visible = true;
        Polyline outline = measurement.path.outline;
        // The outline is normalized once here, before it becomes the geometry. update() later sets
        // the same outline again without normalizing it.
        outline.normalize();
        setGeometry(outline);
    }

    /**
     * Rebuilds every shape from the current outline. The fill needs at least 3 points and an area
     * of 0.001 or more. Below that, area stays 0 and only the line and icons are drawn.
     */
    public final void rebuildGeometry(ViewState view) {
        DisplaySettings settings = this.project;
        float[] shaderColor = settings.getColor(this);
        float lineWidth = this.selected ? settings.selectedLineWidth : settings.lineWidth;
        ArrayList shapes = new ArrayList<>();
        String tag = this.logTag;
        Measurement measurement = this.measureItem;
        Polyline outline = measurement.path.outline;
        int size = outline.points.size();
        boolean filled = this.filled;
        double area = 0.0d;
        if (size >= 3) {
            Polyline boundary = new Polyline(outline);
            // The negated comparison also skips the fill when area() returns NaN.
            if (!(boundary.area() < 0.001d)) {
                GraphicsContext context = Globals.gc;
                if (context == null) {
                    Nulls.throwUninitialized("m_gc");
                    throw null;
                }
                TriangleBuilder triangles = context.createTriangleBuilder(view);
                triangles.transparent = true;
                float[] fill = BLACK_FILL;
                // Display mode 1 gives gray and mode 2 gives light gray. Any other mode gives
                // purple when highlighted and black otherwise. Purple only shows outside modes 1
                // and 2. This reads viewState, so update() must have stored a view before the
                // first rebuild.
                int mode = Ordinals.of(this.viewState.displayMode);
                if (mode == 1) {
                    fill = GRAY_FILL;
                } else if (mode != 2) {
                    if (this.highlighted) {
                        fill = PURPLE_FILL;
                    }
                } else {
                    fill = LIGHT_GRAY_FILL;
                }
                boolean meshEnabled = this.meshEnabled;
                // A triangle is drawn directly with its z values, and no mesher runs. Its area is
                // half the absolute cross product. For example, (0,0), (4,0), (0,3) gives 12/2 =
                // 6.
                if (size == 3) {
                    Point3D first = (Point3D) outline.getPoint(0);
                    Point3D second = (Point3D) outline.getPoint(1);
                    Point3D third = (Point3D) outline.getPoint(2);
                    // The absolute value makes the result independent of winding order, unlike the
                    // signed sum used for meshes below.
                    double triangleArea = Math.abs(Point2D.crossProduct(first, second, third) / 2.0d);
                    triangles.addTriangle(first.x, first.y, first.z, fill, second.x, second.y, second.z, fill, third.x, third.y, third.z, fill);
                    if (meshEnabled) {
                        shapes.addAll(triangles.build());
                    }
                    area = 0.0d + triangleArea;
                } else {
                    MeshOptions options = new MeshOptions();
                    BoundarySet boundaries = new BoundarySet(1);
                    boundaries.addBoundary(boundary);
                    // The copy is released right after it is added to the set. The set is expected
                    // to keep what it needs.
                    boundary.release();
                    // The mesher is disposed in finally, so a failed status or a GeometryException
                    // does not leak it.
                    TriangleMesher mesher = new TriangleMesher(filled);
                    try {
                        int status = mesher.triangulate(options, boundaries, null);
                        // A status other than 0 means no fill is drawn, and area stays 0.
                        if (status == 0) {
                            int triangleCount = mesher.getTriangleCount();
                            double[] coords = new double[mesher.getVertexCount() * 3];
                            int[] indices = new int[triangleCount * 3];
                            mesher.getMesh(coords, indices);
                            // The coordinate array holds x, y, z per vertex, so vertex i starts at
                            // i*3. Mesh triangles are drawn at z = 0, so z is ignored here.
                            for (int triangle = 0; triangle < triangleCount; triangle++) {
                                int base = triangle * 3;
                                int firstIndex = indices[base];
                                int secondIndex = indices[base + 1];
                                int thirdIndex = indices[base + 2];
                                int firstOffset = firstIndex * 3;
                                double x1 = coords[firstOffset];
                                double y1 = coords[firstOffset + 1];
                                int secondOffset = secondIndex * 3;
                                double x2 = coords[secondOffset];
                                double y2 = coords[secondOffset + 1];
                                int thirdOffset = thirdIndex * 3;
                                double x3 = coords[thirdOffset];
                                double y3 = coords[thirdOffset + 1];
                                triangles.addTriangle(x1, y1, 0.0d, fill, x2, y2, 0.0d, fill, x3, y3, 0.0d, fill);
                                // signed triangle area, summed up over the mesh
                                area = ((y3 - y1) * (x2 - x1) - (y2 - y1) * (x3 - x1)) / 2.0d + area;
                            }
                            if (meshEnabled) {
                                shapes.addAll(triangles.build());
                            }
                        } else {
                            Log.e(tag, "Error creating shaded measure error, tri mesh failed : " + status);
                        }
                    } catch (GeometryException e) {
                        Log.e(tag, "Error creating shaded area for measurement", e);
                    } finally {
                        mesher.dispose();
                    }
                }
            }
        }
        TextureCache textures = TextureCache.instance;
        Texture midIcon = textures.get(2131230897);
        Texture startIcon = textures.get(2131231047);
        Texture endIcon = textures.get(2131231000);
        Polyline line = measurement.path.outline;
        // Created once and reused, so holders of areaInfo see the values updated on each rebuild.
        if (this.areaInfo == null) {
            this.areaInfo = new AreaInfo(filled);
        }
        AreaInfo info = this.areaInfo;
        info.area = area;
        // The perimeter comes from the outline's stored length, not from the mesh.
        info.perimeter = line.length;
        GraphicsContext context = Globals.gc;
        if (context == null) {
            Nulls.throwUninitialized("m_gc");
            throw null;
        }
        LineBuilder lines = context.createLineBuilder(view);
        lines.setColor(shaderColor);
        lines.lineWidth = lineWidth;
        lines.add(line);
        shapes.addAll(lines.build());
        ArrayList iconShapes = new ArrayList<>();
        int labelId = this.labelIconId;
        Texture icon;
        // When the label texture loads, it replaces the end icon. It also marks that the first
        // vertex has already been handled, so the start icon is never used.
        if (labelId != 0) {
            icon = textures.get(labelId);
            if (icon != null) {
                endIcon = icon;
            }
        } else {
            icon = null;
        }
        if (this.selected) {
            // This is the second-to-last vertex index. Any vertex past it, or any vertex of type
            // 2, gets the end icon.
            int lastIndex = measurement.path.vertices.size() - 2;
            int index = 0;
            for (Vertex vertex : (ArrayList<Vertex>) measurement.path.vertices) {
                Point3D position = (Point3D) vertex.point;
                // without a label texture the first vertex gets the start icon
                if (icon == null) {
                    icon = startIcon;
                } else if (vertex.type == 2 || index > lastIndex) {
                    icon = endIcon;
                } else {
                    icon = midIcon;
                }
                index++;
                iconShapes.add(Icons.create(view, icon, position, -settings.iconHeight));
            }
            PointList edges = measurement.path.outline;
            // Edge-midpoint icons need at least two outline points. The loop stops before count -
            // 1, so it places one icon per open segment. The wrap to index 0 never happens inside
            // the loop.
            if (edges.points.size() > 1) {
                int midpointId = this.endIconId;
                Texture midpointIcon;
                if (midpointId != 0) {
                    midpointIcon = textures.get(midpointId);
                } else {
                    midpointIcon = null;
                }
                int count = edges.points.size();
                int current = 0;
                // one icon at the middle of each edge
                while (current < count - 1) {
                    Point2D from = (Point3D) edges.getPoint(current);
                    int next = current + 1;
                    Point2D to = (Point3D) edges.getPoint(next == count && count >= 3 ? 0 : next);
                    double midX = (from.x + to.x) / 2.0d;
                    double midY = (from.y + to.y) / 2.0d;
                    float iconZ = -settings.iconHeight;
                    // Icon positions are made relative to the view origin, while vertex icons go
                    // through Icons.create.
                    float iconX = (float) (midX - view.originX);
                    float iconY = (float) (midY - view.originY);
                    if (Globals.gc == null) {
                        Nulls.throwUninitialized("m_gc");
                        throw null;
                    }
                    // Throws when the midpoint texture cannot be loaded or its id is 0.
                    Nulls.checkNotNull(midpointIcon, "textureD");
                    iconShapes.add(new IconSprite(midpointIcon, iconX, iconY, iconZ));
                    current = next;
                }
            }
            shapes.addAll(iconShapes);
        }
        setShapes(shapes);
    }

    @Override
    public final String getName() {
        return this.measureItem.name;
    }

    @Override
    public final HitResult pick(Point2D target, double radius) {
        Polyline outline = this.measureItem.path.outline;
        if (outline != null && outline.points.size() >= 1) {
            HitResult hitResult = new HitResult();
            outline.closestDistance(target.x, target.y, hitResult);
            if (hitResult.distance < radius) {
                return hitResult;
            }
            for (SceneNode node : (ArrayList<SceneNode>) this.children) {
                BaseOverlay child = (BaseOverlay) node;
                if (child.isVisible()) {
                    HitResult childHit = child.pick(target, radius);
                    if (childHit != null && childHit.distance < hitResult.distance) {
                        hitResult = childHit;
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final HitResult pickVertical(Point2D target, double radius) {
        Polyline outline = this.measureItem.path.outline;
        if (outline != null && outline.points.size() >= 1) {
            HitResult hitResult = new HitResult();
            // The distance returned by closestDistance is compared here, instead of the one stored
            // in hitResult.
            if (outline.closestDistance(target.x, target.y, hitResult) < radius) {
                return hitResult;
            }
            for (SceneNode node : (ArrayList<SceneNode>) this.children) {
                BaseOverlay child = (BaseOverlay) node;
                if (child.isVisible()) {
                    HitResult childHit = child.pickVertical(target, radius);
                    if (childHit != null && childHit.distance < hitResult.distance) {
                        hitResult = childHit;
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        ViewState view = this.viewState;
        if (view != null) {
            rebuildGeometry(view);
        }
    }

    /**
     * Rebuilds from the stored view and zoom before passing the invalidation up, so update() must
     * have run first.
     */
    @Override
    public final void invalidate(SceneNode node) {
        update(this.viewState, this.zoom);
        super.invalidate(this);
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final void update(ViewState view, double scale) {
        setGeometry(this.measureItem.path.outline);
        this.viewState = view;
        this.zoom = scale;
        super.update(view, scale);
        rebuildGeometry(view);
    }

    @Override
    public final int getDrawOrder() {
        return 1;
    }
}
