/*
 * Draws a measured area as a shaded triangle mesh with an outline and, when the overlay is
 * selected, vertex and edge-midpoint icons, and records the computed area and outline length in an
 * AreaInfo. draw() sets the measurement's polygon as the geometry, stores the view and scale, and
 * calls rebuildGeometry. The highlight, visibility and attach callbacks rebuild again from that
 * stored view. rebuildGeometry picks a fill from the view's display mode and the highlight flag,
 * and meshes a three-vertex outline directly and longer outlines through Triangulator. It then
 * collects the fill, the outline and any icon shapes into one list for the inherited
 * rebuildGeometry(list). Both hit tests check the outline first and then any visible children.
 */
package app.measure.overlay;

import app.core.RendererHolder;
import app.design.LayerOptions;
import app.geometry.Aggregate;
import app.geometry.AreaInfo;
import app.geometry.Attributes;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;
import app.geometry.TitledBody;
import app.geometry.Triangulator;
import app.geometry.Vector3;
import app.labels.LabelBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.render.DrawContext;
import app.render.GraphicsContext;
import app.render.RenderBuilder;
import app.render.gl.MeshRenderer;
import app.render.gl.ScreenCameraIcon;
import app.scene.Project;
import app.util.CategoryResolver;

import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.dratalia.smartsuite.graphics.GraphicTexture;
import com.dratalia.smartsuite.graphics.GraphicsRegistry;

import java.util.ArrayList;

public final class AreaMeasureOverlay extends Drawable2 {
    /**
     * RGBA components in the 0..1 range. BLACK_FILL is the default fill, GRAY_FILL and
     * LIGHT_GRAY_FILL serve display modes 1 and 2, PURPLE_FILL marks a highlighted measure, and
     * GREEN_FILL becomes this overlay's color in the constructor.
     */
    public static final float[] BLACK_FILL = {0.2f, 0.2f, 0.2f, 0.4f};
    public static final float[] GREEN_FILL = {0.3f, 1.0f, 0.3f, 1.0f};
    public static final float[] LIGHT_GRAY_FILL = {0.9019608f, 0.9019608f, 0.9019608f, 0.35f};
    public static final float[] PURPLE_FILL = {0.3f, 0.0f, 0.29f, 0.5f};
    public static final float[] GRAY_FILL = {0.39215687f, 0.39215687f, 0.39215687f, 0.5f};
    /**
     * Texture ids read by rebuildGeometry. When labelIconId finds a texture, that texture replaces
     * the end-vertex icon; endIconId supplies the icon drawn at each edge midpoint.
     */
    public final int labelIconId = 2131230846;
    public final int endIconId = 2131230960;
    public final String logTag = AreaMeasureOverlay.class.getName();
    public final LayerOptions measureItem;
    public final boolean filled;
    /**
     * This is final and set to true, so the fill triangles are always added to the shape list.
     */
    public final boolean meshEnabled = true;
    /**
     * This starts as the measurement's flag and afterwards changes only through setHighlighted.
     */
    public boolean highlighted;
    /**
     * areaInfo is created on the first rebuild and overwritten on each rebuild after that;
     * viewState and zoom stay null and 0 until draw() stores them.
     */
    public AreaInfo areaInfo;
    public DrawContext viewState;
    public double zoom;

    public AreaMeasureOverlay(Object owner, Canvas2 layer, Project settings, LayerOptions measurement, boolean filled) {
        super(owner, layer, settings);
        this.measureItem = measurement;
        this.filled = filled;
        this.color = GREEN_FILL;
        this.highlighted = measurement.highlighted;
        this.visible = true;
        Polygon outline = measurement.shape.polygon;
        // The outline is normalized once here, before it becomes the geometry. draw() later sets
        // the same outline again without normalizing it.
        outline.refreshBounds();
        addVertex(outline);
    }

    /**
     * Rebuilds every shape of the overlay for the given view. The area stays 0 when the outline
     * has fewer than 3 vertices, when the boundary's area is below 0.001, or when meshing fails.
     * The outline is drawn in each of these cases, and so are the icons when the overlay is
     * selected.
     */
    public final void rebuildGeometry(DrawContext view) {
        Project settings = this.project;
        float[] shaderColor = settings.getColor(this);
        float lineWidth = this.selected ? settings.selectedLineWidth : settings.lineWidth;
        ArrayList shapes = new ArrayList<>();
        String tag = this.logTag;
        LayerOptions measurement = this.measureItem;
        Polygon outline = measurement.shape.polygon;
        int size = outline.vertices.size();
        boolean filled = this.filled;
        double area = 0.0d;
        if (size >= 3) {
            Polygon boundary = new Polygon(outline);
            // Because the test is negated, a NaN area does not skip the fill.
            if (!(boundary.area() < 0.001d)) {
                GraphicsContext context = RendererHolder.renderer;
                // With no renderer installed, this throws Kotlin's uninitialized-property
                // exception naming m_gc; the throw null after it is never reached.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("m_gc");
                    throw null;
                }
                MeshRenderer triangles = context.meshBuilder(view);
                // The fills drawn here have alpha values from 0.35 to 0.5, so the mesh is marked
                // transparent.
                triangles.transparent = true;
                float[] fill = BLACK_FILL;
                // Display mode 1 gives gray and mode 2 gives light gray. Any other mode gives
                // purple when highlighted and black otherwise. Purple only shows outside modes 1
                // and 2. This reads viewState, so draw() must have stored a view before the
                // first rebuild.
                int mode = CategoryResolver.resolve(this.viewState.mode);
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
                // A three-vertex outline is added as one triangle with the vertices' own z values,
                // and its area is made positive with Math.abs.
                if (size == 3) {
                    Vector3 first = (Vector3) outline.vertexAt(0);
                    Vector3 second = (Vector3) outline.vertexAt(1);
                    Vector3 third = (Vector3) outline.vertexAt(2);
                    double triangleArea = Math.abs(TitledBody.signedArea(first, second, third) / 2.0d);
                    triangles.addTriangle(first.x, first.y, first.z, fill, second.x, second.y, second.z, fill, third.x, third.y, third.z, fill);
                    if (meshEnabled) {
                        shapes.addAll(triangles.build());
                    }
                    area = 0.0d + triangleArea;
                } else {
                    // Longer outlines are triangulated: the single boundary goes into an Aggregate
                    // of capacity 1, and a status of 0 means success.
                    Attributes options = new Attributes();
                    Aggregate boundaries = new Aggregate(1);
                    boundaries.add(boundary);
                    boundary.resetBounds();
                    Triangulator mesher = new Triangulator(filled);
                    try {
                        int status = mesher.triangulate(options, boundaries, null);
                        if (status == 0) {
                            int triangleCount = mesher.getTriangleCount();
                            // Mesh coordinates use a stride of 3 per vertex, and each triangle
                            // takes 3 indices. Only x and y are read, so the fill lies at z = 0.
                            double[] coords = new double[mesher.getVertexCount() * 3];
                            int[] indices = new int[triangleCount * 3];
                            mesher.getMesh(coords, indices);
                            for (int triangle = 0; triangle < triangleCount; triangle++) {
                                // Example: the triangle (0,0), (2,0), (0,2) gives ((2-0)*(2-0) -
                                // (0-0)*(0-0)) / 2 = 2, and a triangle with the opposite winding
                                // adds -2. The total therefore depends on the winding the mesher
                                // returns.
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
                            // A nonzero status or a GeometryException is logged and leaves the
                            // fill out and the area at 0. The finally block releases the mesher on
                            // every path.
                            Log.e(tag, "Error creating shaded measure error, tri mesh failed : " + status);
                        }
                    } catch (GeometryException e) {
                        Log.e(tag, "Error creating shaded area for measurement", e);
                    } finally {
                        mesher.release();
                    }
                }
            }
        }
        GraphicsRegistry textures = GraphicsRegistry.INSTANCE;
        GraphicTexture midIcon = textures.getStyle(2131230897);
        GraphicTexture startIcon = textures.getStyle(2131231047);
        GraphicTexture endIcon = textures.getStyle(2131231000);
        Polygon line = measurement.shape.polygon;
        if (this.areaInfo == null) {
            this.areaInfo = new AreaInfo(filled);
        }
        AreaInfo info = this.areaInfo;
        // The area comes only from the fill step above, so it is 0 whenever no fill was built; the
        // length is read from the outline itself.
        info.area = area;
        info.length = line.length;
        GraphicsContext context = RendererHolder.renderer;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_gc");
            throw null;
        }
        // The outline is stroked with the project's colour for this overlay and with the selected
        // or normal line width chosen at the top.
        RenderBuilder lines = context.lineBuilder(view);
        lines.setColor(shaderColor);
        lines.width = lineWidth;
        lines.addPolygon(line);
        shapes.addAll(lines.build());
        ArrayList iconShapes = new ArrayList<>();
        int labelId = this.labelIconId;
        GraphicTexture icon;
        // labelId is a final non-zero field, so the lookup always runs. A texture that is found
        // replaces endIcon and leaves icon non-null, so the loop below chooses between the end and
        // mid icons from the first vertex on.
        if (labelId != 0) {
            icon = textures.getStyle(labelId);
            if (icon != null) {
                endIcon = icon;
            }
        } else {
            icon = null;
        }
        if (this.selected) {
            // Nodes of type 2 and the last node get the end icon. For example, with 5 nodes
            // lastIndex is 3, so only index 4 passes index > lastIndex.
            int lastIndex = measurement.shape.nodes.size() - 2;
            int index = 0;
            for (PolylineVertex vertex : measurement.shape.nodes) {
                Vector3 position = (Vector3) vertex.point;
                // without a label texture the first vertex gets the start icon
                if (icon == null) {
                    icon = startIcon;
                } else if (vertex.type == 2 || index > lastIndex) {
                    icon = endIcon;
                } else {
                    icon = midIcon;
                }
                index++;
                // Each vertex icon is placed at the vertex and lifted by the negative icon offset.
                iconShapes.add(LabelBuilder.build(view, icon, position, -settings.iconOffset));
            }
            Polygon edges = measurement.shape.polygon;
            // With n vertices the loop places n - 1 midpoint icons. For example, (0,0) and (4,2)
            // give a midpoint at (2,1) before the view origin is subtracted.
            if (edges.vertices.size() > 1) {
                int midpointId = this.endIconId;
                GraphicTexture midpointIcon;
                if (midpointId != 0) {
                    midpointIcon = textures.getStyle(midpointId);
                } else {
                    midpointIcon = null;
                }
                int count = edges.vertices.size();
                int current = 0;
                // one icon at the middle of each edge
                while (current < count - 1) {
                    TitledBody from = (Vector3) edges.vertexAt(current);
                    int next = current + 1;
                    TitledBody to = (Vector3) edges.vertexAt(next == count && count >= 3 ? 0 : next);
                    double midX = (from.x + to.x) / 2.0d;
                    double midY = (from.y + to.y) / 2.0d;
                    float iconZ = -settings.iconOffset;
                    // Icon positions are made relative to the view origin, while vertex icons go
                    // through LabelBuilder.build.
                    float iconX = (float) (midX - view.originX);
                    float iconY = (float) (midY - view.originY);
                    if (RendererHolder.renderer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("m_gc");
                        throw null;
                    }
                    // If the midpoint texture lookup returned null, this throws a
                    // NullPointerException carrying the message textureD.
                    Intrinsics.checkNotNull(midpointIcon, "textureD");
                    iconShapes.add(new ScreenCameraIcon(midpointIcon, iconX, iconY, iconZ));
                    current = next;
                }
            }
            shapes.addAll(iconShapes);
        }
        // The list holds the fill triangles first, then the outline, then the icons when the
        // overlay is selected.
        rebuildGeometry(shapes);
    }

    @Override
    public final String getName() {
        return this.measureItem.name;
    }

    @Override
    public final HitResult hitTest(TitledBody target, double radius) {
        // A null or empty outline gives no hit. Otherwise an outline point within the radius is
        // returned at once, before the children are searched.
        Polygon outline = this.measureItem.shape.polygon;
        if (outline != null && outline.vertices.size() >= 1) {
            HitResult hitResult = new HitResult();
            outline.nearestPoint(target.x, target.y, hitResult);
            if (hitResult.distance < radius) {
                return hitResult;
            }
            for (Element node : (ArrayList<Element>) this.children) {
                Drawable2 child = (Drawable2) node;
                if (child.isVisible()) {
                    HitResult childHit = child.hitTest(target, radius);
                    // A visible child's hit replaces the outline hit only when it is strictly
                    // closer. The final check still drops anything not under the radius.
                    if (childHit != null && childHit.distance < hitResult.distance) {
                        hitResult = childHit;
                    }
                }
            }
            return hitResult.distance < radius ? hitResult : null;
        }
        return null;
    }

    @Override
    public final HitResult hitTestSnap(TitledBody target, double radius) {
        Polygon outline = this.measureItem.shape.polygon;
        if (outline != null && outline.vertices.size() >= 1) {
            HitResult hitResult = new HitResult();
            // The distance returned by nearestPoint is compared here, instead of the one stored
            // in hitResult.
            if (outline.nearestPoint(target.x, target.y, hitResult) < radius) {
                return hitResult;
            }
            for (Element node : (ArrayList<Element>) this.children) {
                Drawable2 child = (Drawable2) node;
                if (child.isVisible()) {
                    // Children are compared by their stored distance, as in hitTest.
                    HitResult childHit = child.hitTestSnap(target, radius);
                    if (childHit != null && childHit.distance < hitResult.distance) {
                        hitResult = childHit;
                    }
                }
            }
            return hitResult.distance < radius ? hitResult : null;
        }
        return null;
    }

    @Override
    public final void onVisibilityChanged(boolean selected) {
        super.onVisibilityChanged(selected);
        DrawContext view = this.viewState;
        // The rebuild is skipped before the first draw, because rebuildGeometry reads viewState's
        // mode.
        if (view != null) {
            rebuildGeometry(view);
        }
    }

    /** Marks the measure being worked on; its fill changes at once when it has been drawn. */
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        if (this.viewState != null) {
            rebuildGeometry(this.viewState);
        }
    }

    /**
     * Rebuilds from the stored view and zoom, once draw() has stored them, before passing the
     * invalidation up.
     */
    @Override
    public final void onAttached(Element node) {
        if (this.viewState != null) {
            draw(this.viewState, this.zoom);
        }
        super.onAttached(this);
    }

    @Override
    public final boolean isSelectable() {
        // Always false, so this overlay does not report itself as selectable.
        return false;
    }

    @Override
    public final void draw(DrawContext view, double scale) {
        // The view must be stored before the rebuild, because rebuildGeometry takes the display
        // mode from viewState.
        addVertex(this.measureItem.shape.polygon);
        this.viewState = view;
        this.zoom = scale;
        super.draw(view, scale);
        rebuildGeometry(view);
    }

    @Override
    public final int getType() {
        return 1;
    }
}
