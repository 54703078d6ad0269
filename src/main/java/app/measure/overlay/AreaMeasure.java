/*
 * Draws a measured region from a LayerOptions shape as a translucent fill, an outline and, when
 * selected, vertex and segment-midpoint icons. All of these go into one list that is passed to
 * rebuildGeometry. draw stores the DrawContext and zoom, then calls drawArea. setHighlighted,
 * onVisibilityChanged and onAttached redraw only after that first draw has set viewState. drawArea
 * also writes the area it computes and the polygon length into areaInfo. hitTest and hitTestSnap
 * try the polygon first and fall back to visible children.
 */
package app.measure.overlay;

import app.core.RendererHolder;
import app.geometry.Aggregate;
import app.geometry.AreaInfo;
import app.geometry.Attributes;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;
import app.geometry.PolygonBase;
import app.geometry.TitledBody;
import app.geometry.Triangulator;
import app.geometry.Vector3;
import app.labels.LabelBuilder;
import app.design.LayerOptions;
import app.render.DrawContext;
import app.render.RenderBuilder;
import app.render.gl.MeshRenderer;
import app.render.gl.ScreenCameraIcon;
import app.scene.Project;
import app.util.CategoryResolver;

import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.dratalia.smartsuite.R;
import com.dratalia.smartsuite.graphics.GraphicTexture;
import com.dratalia.smartsuite.graphics.GraphicsRegistry;

import java.util.ArrayList;

public final class AreaMeasure extends Drawable2
{
	/**
	 * Used as the Log tag when the fill cannot be built.
	 */
	public final String logTag = AreaMeasure.class.getName ();
	public final boolean filled;
	public final boolean meshEnabled;
	/**
	 * Starts from the LayerOptions value. It picks the highlight fill only when the view category
	 * is neither 1 nor 2.
	 */
	public boolean highlighted;
	public final int labelIconId = R.drawable.point; 
	public final int endIconId = R.drawable.diamondmeasurendfilled;
	public final int arrowIconId = R.drawable.uifieldmousehighlight;
	/**
	 * Last DrawContext passed to draw. It stays null until the first draw, and the redraw paths
	 * check it before calling drawArea.
	 */
	public DrawContext viewState;
	public final LayerOptions measureItem;
	public AreaInfo areaInfo;
	/**
	 * Last zoom passed to draw, reused by onAttached to redraw with the same value.
	 */
	public double zoom;
	/**
	 * When non-null, an end icon is placed here. The constructor clears it, so no hover icon is
	 * drawn until it is set.
	 */
	public Vector3 hoverPoint;
	
	public final static float [] LINE_COLOR = new float [] { 0.5f, 0.0f, 1.0f, 1.0f };
	public final static float [] DARK_FILL_COLOR = new float [] { 0.2f, 0.2f, 0.2f, 0.4f };
	public final static float [] HIGHLIGHT_FILL_COLOR = new float [] { .3f, 0.0f, .29f, .5f };

	/**
	 * The grey and light fills are chosen when CategoryResolver returns 1 and 2 for the view mode.
	 */
	public final static float[] GREY_FILL_COLOR = new float[] { 100/255.f, 100/255.f, 100/255.f, 0.5f };
	public final static float[] LIGHT_FILL_COLOR = new float[] { 230/255.f, 230/255.f, 230/255.f, 0.35f };


	/**
	 * Keeps the layer options and starts enabled, in the line color. It then refreshes the
	 * polygon's bounds and registers its vertices through addVertex.
	 */
	public AreaMeasure (Object u, Canvas2 s, Project p, LayerOptions s2, boolean filled)
	{
		super (u, s, p);

		measureItem = s2;
		this.filled = filled;
        meshEnabled = true;
		color = LINE_COLOR;
		highlighted = s2.highlighted;
		hoverPoint = null;

        enabled = true;

        Polygon box = s2.shape.polygon;
        box.refreshBounds ();
        addVertex (box);
	}

    /**
     * Builds the whole display list on every call: fill, outline, then icons. The area found along
     * the way is stored in areaInfo.
     */
    public final void drawArea(DrawContext dc) {
    	final Project p = this.project;
        // Project color for this measure. It colors the outline, not the interior, which uses the
        // fillcolor arrays below.
        float [] fillColor = p.getColor (this);
        // A selected measure takes the project's selected line width.
        final float widthMod = selected ? p.selectedLineWidth : p.lineWidth;
        
        ArrayList scl = new ArrayList ();
        String tag = logTag;
        LayerOptions item = measureItem;
        Polygon csail = item.shape.polygon;
        int size = csail.vertices.size ();
        double area = 0;

        // shaded interior, only for shapes with at least three vertices and a usable area
        if (size >= 3)
        {
        	// Triangulation and resetBounds below work on a new Polygon built from the shape, not
        	// on the shape's own instance.
        	Polygon copy = new Polygon (csail);
        	// Written as a negated comparison, so an area below 0.001 is skipped while a NaN area
        	// still passes to the fill code.
        	if (!(copy.area () < 0.001))
        	{
        		MeshRenderer rs = RendererHolder.renderer.meshBuilder (dc);
        		rs.transparent = true;

        		// Order of choice: category 1 gives grey, category 2 gives light, otherwise
        		// highlighted gives the highlight fill, and otherwise the dark fill is used. The
        		// view category therefore overrides highlighting.
        		float [] fillcolor = DARK_FILL_COLOR;
        		int cat = CategoryResolver.resolve (viewState.mode);
        		if (cat == 1) fillcolor = GREY_FILL_COLOR;
        		else if (cat == 2) fillcolor = LIGHT_FILL_COLOR;
        		else if (highlighted) fillcolor = HIGHLIGHT_FILL_COLOR;

        		if (size == 3) {
        			Vector3 p1 = (Vector3) csail.vertexAt (0);
        			Vector3 p2 = (Vector3) csail.vertexAt (1);
        			Vector3 p3 = (Vector3) csail.vertexAt (2);
        			// Absolute value, so the triangle's winding does not change the stored area.
        			area += Math.abs (TitledBody.signedArea (p1, p2, p3) / 2.0);
        			rs.addTriangle (p1.x, p1.y, p1.z, fillcolor, p2.x, p2.y, p2.z, fillcolor, p3.x, p3.y, p3.z, fillcolor);
        			// meshEnabled is set true in the constructor, so the fill mesh is normally
        			// added.
        			if (meshEnabled) {
        				scl.addAll (rs.build ());
        			}
        		}
        		else // is a polygon shape with many points
        		{
        			// More than three vertices: the polygon is wrapped in a one-entry Aggregate
        			// and triangulated. A result of 0 means the mesh can be read.
        			Attributes configuration = new Attributes ();
        			Aggregate gc = new Aggregate (1);
        			gc.add (copy);
        			copy.resetBounds ();
        			Triangulator tm = new Triangulator (filled);
        			try
        			{
        				if (false) {
        					throw (GeometryException) null;
        				}
        				int result = tm.triangulate (configuration, gc, null);
        				if (result == 0)
        				{
        					int meshCount = tm.getTriangleCount ();
        					// The mesh gives three doubles per vertex and three indices per
        					// triangle, so the buffers are sized to match.
        					double [] meshGeometry = new double [tm.getVertexCount () * 3];
        					int [] indices = new int [meshCount * 3];

        					tm.getMesh (meshGeometry, indices);
        					for (int i = 0; i < meshCount; i++) {
        						int ii = i * 3;
        						int j = indices [ii];
        						int k = indices [ii + 1];
        						int l = indices [ii + 2];

        						// An index is multiplied by 3 to reach its x and y. For example,
        						// index 4 reads x at 12 and y at 13. z is ignored and triangles
        						// are drawn at z 0.
        						ii = j * 3;
        						double x1 = meshGeometry[ii], y1 = meshGeometry[ii + 1];
        						ii = k * 3;
        						double x2 = meshGeometry[ii], y2 = meshGeometry[ii + 1];
        						ii = l * 3;
        						double x3 = meshGeometry[ii], y3 = meshGeometry[ii + 1];

        						rs.addTriangle (x1, y1, 0.0, fillcolor,
        								x2, y2, 0.0, fillcolor,
        								x3, y3, 0.0, fillcolor);

        						// 2D cross product of two edges, not wrapped in abs, so each
        						// triangle adds half its area with the sign of its winding.
        						// Example: (0,0),(1,0),(0,1) gives (1)(1)-(0)(0)=1 and adds 0.5.
        						double cross = (y3 - y1) * (x2 - x1) - (y2 - y1) * (x3 - x1);
        						area += cross / 2.0;
        					}

        					if (meshEnabled) {
        						scl.addAll (rs.build ());
        					}
        				}
        				else
        				{
        					// A nonzero result leaves the mesh empty and the area at 0.
        					Log.e (tag, "Error creating shaded measure error, tri mesh failed : " + result);
        				}
        			}
        			catch (GeometryException e)
        			{
        				Log.e (tag, "Error creating shaded area for measurement", e);
        			}
        			finally
        			{
        				// Runs after success, failure or exception alike.
        				tm.release ();
        			}
        		}
        	}
        }

        /* Get the icons */
        GraphicTexture iconBitmap = GraphicsRegistry.INSTANCE.getStyle(R.drawable.diamondfilled);
        GraphicTexture movePointIcon = GraphicsRegistry.INSTANCE.getStyle(R.drawable.uifieldinsertfilledmodepoints);
        GraphicTexture pointIcon = GraphicsRegistry.INSTANCE.getStyle(R.drawable.uiprojectmodepoints);

        Polygon x = item.shape.polygon;
        // Created once and then overwritten on each draw. area stays 0 when there are fewer than
        // three vertices, the area is too small, or triangulation fails.
        if (areaInfo == null) {
            areaInfo = new AreaInfo(filled);
        }
        areaInfo.area = area;
        areaInfo.length = x.length;

        /** draw the outline */
        RenderBuilder rs1 = RendererHolder.renderer.lineBuilder (dc);
        rs1.setColor (fillColor);
        rs1.width = widthMod;
        rs1.addPolygon (x);
        scl.addAll (rs1.build ());

        // Icons gathered here, the hover icon included, reach scl only in the selected branch
        // below.
        ArrayList unshaded = new ArrayList ();
        /** Draw Hover point */
        if (hoverPoint != null) 
        {
            GraphicTexture textureD = GraphicsRegistry.INSTANCE.getStyle(endIconId);
            Vector3 node = hoverPoint;
            double x1 = node.x, y1 = node.y;
            // labelOffset is truncated to an int before negating.
            float offset = -(int) p.labelOffset;
            // Icon positions are relative to the draw context's origin.
            float cx = (float) (x1 - dc.originX), cy = (float) (y1 - dc.originY);
            ScreenCameraIcon b = new ScreenCameraIcon(textureD, cx, cy, offset);
            unshaded.add(b);
        }

        GraphicTexture tk;
        // When a label texture is found, it replaces pointIcon, and tk is left non-null for the
        // vertex loop.
        if (labelIconId != 0) {
            tk = GraphicsRegistry.INSTANCE.getStyle(labelIconId);
            if (tk != null) {
                pointIcon = tk;
            }
        } else {
            tk = null;
        }

        /** Draw point icons at vertex's */
        if (selected) {
            // vi > sz is true only for the last node. With 5 nodes, sz is 3 and only vi 4 takes
            // pointIcon on that test.
            int sz = item.shape.nodes.size () - 2;
            int vi = 0;
            for (PolylineVertex h : item.shape.nodes)
            {
                Vector3 pe = (Vector3) h.point;
                // the first icon depends on whether a label icon exists; afterwards the vertex type decides
                if (tk == null) {
                    tk = movePointIcon;
                } else if (h.type == 2 || vi > sz) {
                    tk = pointIcon;
                } else {
                    tk = iconBitmap;
                }
                vi++;
                unshaded.add(LabelBuilder.build(dc, tk, pe, -p.iconOffset));
            }

            // get the mid point of each segment and mark it
            PolygonBase l = item.shape.polygon;
            if (l.vertices.size() > 1) {
                GraphicTexture distMarker;
                if (arrowIconId != 0) {
                    distMarker = GraphicsRegistry.INSTANCE.getStyle(arrowIconId);
                } else {
                    distMarker = null;
                }
                int count = l.vertices.size ();
                vi = 0;
                // One marker per pair of consecutive vertices, so count-1 markers for count
                // vertices. For example, 4 vertices give markers on 0-1, 1-2 and 2-3.
                while (vi < count - 1)
                {
                    Vector3 p1 = (Vector3) l.vertexAt(vi);
                    Vector3 p2 = (Vector3) l.vertexAt(++vi == count && count >= 3 ? 0 : vi);

                    // Midpoint in x and y only. The marker is then shifted by the draw origin like
                    // the other icons.
                    double mx = (p1.x + p2.x) / 2.0;
                    double my = (p1.y + p2.y) / 2.0;
                    float offset = -p.iconOffset;
                    float cx = (float) (mx - dc.originX), cy = (float) (my - dc.originY);

                    unshaded.add(new ScreenCameraIcon(distMarker, cx, cy, offset));
                }
            }
            scl.addAll(unshaded);
        }

        // Replaces this drawable's geometry with the list built above.
        rebuildGeometry (scl);
    }

    @Override
    public final String getName () { return measureItem.name; }

	/**
	 * Needs a polygon with at least one vertex; otherwise it returns null without asking the
	 * children. A polygon hit within nearDist wins outright. Otherwise a visible child replaces
	 * the result only when it is closer, and the best is returned if it is under nearDist.
	 */
	@Override
	public final HitResult hitTest(TitledBody p, double nearDist)
	{
		Polygon x;
		HitResult testResult,
				  bestResult;
		
		// check shapes
		if ((x = measureItem.shape.polygon) != null && x.vertices.size () >= 1)
		{
			bestResult = new HitResult ();
			x.nearestPoint(p.x, p.y, bestResult);
			// A polygon hit within nearDist is returned; otherwise the nearest visible child hit
			// within nearDist, else null.
			if (bestResult.distance < nearDist) return bestResult;
			
			// check children
			for (Element e : children)
			{
				if (! ((Drawable2)e).isVisible ()) continue;
				testResult = ((Drawable2)e).hitTest (p, nearDist);
				if (testResult != null && testResult.distance < bestResult.distance)
					bestResult = testResult;
			}
			if (bestResult.distance < nearDist) return bestResult;
		}
		
		return null;
	}
	
	/**
	 * Like hitTest, but the first check uses the distance nearestPoint returns. Children are asked
	 * through hitTestSnap and still compared by their distance field.
	 */
	@Override
	public final HitResult hitTestSnap(TitledBody p, double nearDist)
	{
		Polygon x;
		HitResult testResult,
				  bestResult;
		double testDistance;
		
		// check shapes
		if ((x = measureItem.shape.polygon) != null && x.vertices.size () >= 1)
		{
			bestResult = new HitResult ();
			testDistance = x.nearestPoint(p.x, p.y, bestResult);
			if (testDistance < nearDist) return bestResult;
			
			// check children
			for (Element e : children)
			{
				if (! ((Drawable2)e).isVisible ()) continue;
				testResult = ((Drawable2)e).hitTestSnap (p, nearDist);
				if (testResult != null && testResult.distance < bestResult.distance) { bestResult = testResult; testDistance = testResult.distance; }
			}
			if (testDistance < nearDist) return bestResult;
		}
		
		return null;
	}

	/** Marks the measure being worked on; its fill turns at once when it has been drawn. */
	public final void setHighlighted (boolean highlighted)
	{
		this.highlighted = highlighted;
		if (viewState != null)
			drawArea (viewState);
	}

	@Override
	public final void onVisibilityChanged (boolean visible)
	{
		super.onVisibilityChanged (visible);
		if (viewState != null)
			drawArea (viewState);
	}

	/**
	 * Redraws with the stored zoom before notifying the superclass, which receives this drawable.
	 */
	@Override
	public final void onAttached (Element e)
	{
		if (viewState != null)
			draw (viewState, zoom);
		super.onAttached (this);
	}

	@Override
	public final boolean isSelectable() { return false; }

    @Override
    public final void draw(DrawContext dc, double zoom) {
        // Registers the polygon's vertices again on each draw, so later edits to the shape are
        // picked up.
        addVertex(measureItem.shape.polygon);

        // Stored before drawArea so that later highlight or visibility changes can redraw with the
        // same context.
        viewState = dc;
        this.zoom = zoom;

        super.draw (dc, zoom);

    	// update triangle mesh and icons
        drawArea (dc);
    }

	@Override
	public final int getType() { return 1; }
}
