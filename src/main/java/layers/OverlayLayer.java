/*
 * Draws a contour or clip outline as a polyline layer. On each draw, the points and polygons
 * collected in the base Polyline are turned into render geometry. When set, a highlighted polygon
 * is also outlined and marked with an arrow icon at each vertex. The constructor sets the style
 * from one flag: normal contours are red and 2dp wide in mode 1, fixed ones black and 4dp wide in
 * mode 3.
 */
package layers;

import app.conx.AuthService;
import app.design.DesignProjectController;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.Vertex;
import app.measure.overlay.Canvas2;
import app.measure.overlay.Element;
import app.measure.overlay.Polyline;
import app.render.DrawContext;
import app.render.RenderBuilder;
import app.render.RenderUtils;
import app.render.gl.ScreenCameraIcon;
import app.scene.Project;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.graphics.GraphicTexture;
import com.dratalia.smartsuite.graphics.GraphicsRegistry;

import java.util.ArrayList;
import java.util.Iterator;

public final class OverlayLayer extends Polyline {
    /**
     * RGBA components in the range 0 to 1, read one by one when the highlight builder is set up.
     */
    public static final float[] HIGHLIGHT_COLOR = {0.95f, 0.25f, 0.95f, 1.0f};
    public final SmartDirtActivity activity;
    public final DesignProjectController viewContext;
    public Polygon highlightShape;
    /**
     * Width of the highlight outline in pixels, 5dp truncated to an int.
     */
    public final int markerSize;

    public OverlayLayer(Object obj, String str, Canvas2 canvas2, Project project, SmartDirtActivity activity, DesignProjectController viewContext2, boolean fixed) {
        super(obj, str, canvas2, project);
        this.name = str;
        this.width = this.project.lineWidth;
        this.color = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
        this.mode = 1;
        this.viewContext = viewContext2;
        this.activity = activity;
        // Replaces the project line width set above, so the final width is always dp-based. With
        // density 2.75, 2dp is 5.5 and the int cast gives 5 px; fixed layers get 4dp, which is 11
        // px.
        this.width = (int) RenderUtils.dpToPx(activity, 2.0f);
        if (fixed) {
            this.mode = 3;
            this.color = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
            this.width = (int) RenderUtils.dpToPx(activity, 4.0f);
        }
        this.markerSize = (int) RenderUtils.dpToPx(activity, 5.0f);
    }

    @Override // app.measure.overlay.Polyline, app.measure.overlay.Drawable2
    public final void draw(DrawContext drawContext, double d) {
        // A new builder is made on each call, so nothing carries over between draws. All four
        // buffers get the same line width.
        AuthService builder = new AuthService(this.viewContext);
        builder.setColor(this.color[0], this.color[1], this.color[2], this.color[3]);
        float lineWidth = (float) this.width;
        RenderBuilder lineBuffer = (RenderBuilder) builder.outer;
        lineBuffer.width = lineWidth;
        RenderBuilder lineBuffer2 = (RenderBuilder) builder.stroke;
        lineBuffer2.width = lineWidth;
        RenderBuilder lineBuffer3 = (RenderBuilder) builder.fill;
        lineBuffer3.width = lineWidth;
        RenderBuilder lineBuffer4 = (RenderBuilder) builder.glow;
        lineBuffer4.width = lineWidth;
        // The stroke buffer takes the loose points as a path and each shape twice, once as a
        // polygon and once as a path of its vertices. The other buffers get only the width.
        lineBuffer2.addPath(this.points, 0.2d);
        Iterator it2 = this.shapes.iterator();
        while (it2.hasNext()) {
            lineBuffer2.addPolygon((Polygon) it2.next());
        }
        Iterator it3 = this.shapes.iterator();
        while (it3.hasNext()) {
            lineBuffer2.addPath(((Polygon) it3.next()).vertices, 0.2d);
        }
        // Built in stroke, fill, outer, glow order, and rebuildGeometry receives the combined
        // list.
        ArrayList arrayList = new ArrayList(lineBuffer2.build());
        arrayList.addAll(lineBuffer3.build());
        arrayList.addAll(lineBuffer.build());
        arrayList.addAll(lineBuffer4.build());
        rebuildGeometry(arrayList);
        if (this.highlightShape != null) {
            float[] highlightColor = HIGHLIGHT_COLOR;
            float red = highlightColor[0];
            float green = highlightColor[1];
            float blue = highlightColor[2];
            float alpha = highlightColor[3];
            float markerWidth = (float) this.markerSize;
            AuthService highlightBuilder = new AuthService(this.viewContext);
            highlightBuilder.setColor(red, green, blue, alpha);
            ((RenderBuilder) highlightBuilder.outer).width = markerWidth;
            RenderBuilder lineBuffer6 = (RenderBuilder) highlightBuilder.stroke;
            lineBuffer6.width = markerWidth;
            lineBuffer6.addPolygon(this.highlightShape);
            drawItems(lineBuffer6.build());
            DrawContext origin = this.viewContext.drawContext;
            ArrayList labels = new ArrayList();
            GraphicTexture texture = GraphicsRegistry.INSTANCE.getStyle(R.drawable.presentation_arrow);
            // One arrow marker per vertex of the highlighted shape, relative to the view origin
            Iterator it4 = this.highlightShape.vertices.iterator();
            while (it4.hasNext()) {
                // Vertices must be Point3, as the cast is unchecked. Example: x 1050 with originX
                // 1000 puts the arrow at 50, with an offset of minus 5dp.
                Vertex vertex = (Point3) it4.next();
                double x = vertex.x;
                double y = vertex.y;
                float offset = -RenderUtils.dpToPx(this.activity, 5.0f);
                float labelX = (float) (x - origin.originX);
                float labelY = (float) (y - origin.originY);
                labels.add(new ScreenCameraIcon(texture, labelX, labelY, offset));
            }
            drawItems(labels);
        }
        // Children are drawn only while visible, but this layer's own geometry and highlight are
        // rebuilt regardless.
        if (this.visible) {
            Iterator it5 = this.children.iterator();
            while (it5.hasNext()) {
                ((Element) it5.next()).draw(drawContext, d);
            }
        }

    }
}
