/*
 * Drawable that holds polygons and loose points, each list guarded by its own static lock. The add
 * methods append to a list and register geometry through addVertex or insertPoint. rebuild
 * registers everything again and skips points whose x is at either Double.MAX_VALUE extreme. draw
 * sends points and polygon outlines to one line builder. The hit tests return the nearest point or
 * shape within reach, then consider visible children.
 */
package app.measure.overlay;

import app.core.RendererHolder;
import app.geometry.BoundingBox;
import app.geometry.ClosestPoint;
import app.geometry.LinkedFeature;
import app.geometry.Polygon;
import app.geometry.TitledBody;
import app.geometry.Vector3;
import app.render.DrawContext;
import app.render.RenderBuilder;
import app.scene.Project;

import java.util.ArrayList;
import java.util.Collection;

public class Polyline extends Drawable2
{
	/**
	 * Static, so every Polyline instance shares these two locks.
	 */
	public static final Object shapesLock = new Object();
	public static final Object pointsLock = new Object();
	public final ArrayList<Polygon> shapes = new ArrayList<Polygon>();
	public final ArrayList<Vector3>	points = new ArrayList<Vector3>();
	public String name;
	public float width;
	public int mode;
	public final Boolean highlighted = false;
	/**
	 * Starts false, from highlighted, so draw renders points as point features until solid is set
	 * true.
	 */
	public Boolean solid = highlighted;
	/** Set on the layers that the layer manager builds as parts of another (contours, perimeters, annotations). */
	public boolean managed;

	public Polyline (Object u, String name, Element l, Project p)
	{
		super (u, l, p);

		this.name = name;
		// Default width is the project line width. mode starts at 1 and is what getType returns.
		width = project.lineWidth;
		color = new float [] {0, 0, 0, 1};
		mode = 1;
	}
	
	public final void addShapes (Collection <Polygon> c)
	{
		if (c == null) return;
		
		synchronized (shapesLock)
		{
			for (Polygon c1 : c)
			{
				shapes.add (c1);
				addVertex (c1);
			}
		}
	}
	
	public final void addPointsFrom (LinkedFeature scan)
	{
		if (scan == null) return;
		
		synchronized (pointsLock)
		{
			for (Vector3 v2 : scan.points)
			{
				points.add (v2);
				insertPoint (v2);
			}
		}
	}
	
	public final void addPoints (Collection <Vector3> v)
	{
		if (v == null) return;
		
		synchronized (pointsLock)
		{
			for (Vector3 v2 : v)
			{
				points.add (v2);
				insertPoint (v2);
			}
		}
	}
	
	public final void addShape (Polygon c)
	{
		if (c == null) return;
		
		synchronized (shapesLock)
		{
			shapes.add (c);
			addVertex (c);
		}
	}
	
	/**
	 * A zero or negative width falls back to the project line width. For example, setWidth(0)
	 * gives project.lineWidth.
	 */
	public final void setWidth (float width)
	{
		if (width <= 0) {
			this.width = project.lineWidth;
		} else {
			this.width = width;
		}
	}
	
	public final void rebuild ()
	{
		double x, y, z;
		
		for (Polygon c : shapes)
			addVertex (c);
			
		for (Vector3 o : points) 
		{
			x = o.x; y = o.y; z = o.z;
			// Only x is checked, so a point is skipped when its x is at either Double.MAX_VALUE
			// extreme.
			if (x != -Double.MAX_VALUE && x != Double.MAX_VALUE)
				addPointRaw (x, y, z);
		}
	}

	@Override
	public final String getName ()
	{
		return name;
	}	

	/**
	 * Points are tested first, then shapes. A candidate must be strictly closer than both the
	 * limit and the best so far, so a later shape can replace a point.
	 */
	@Override
	public final HitResult hitTest(TitledBody comparison, double distance) {
		double distance2;
		double bestDistance = Double.MAX_VALUE, testDistance, snapDistance;
		HitResult r, testResult = null;
		
		// first check the original points
		synchronized (pointsLock) {
		for (Vector3 va : points)
		{
			if ((distance2 = va.distance (comparison)) < bestDistance && distance2 < distance) {
				testResult = new HitResult (va, distance2);
				bestDistance = distance2;
			}
		}
		}
		
		// check shapes whose bounds lie within reach of the test point
		synchronized (shapesLock)
		{
			// One holder is reused across shapes; its values are copied into a new HitResult on
			// each improvement.
			ClosestPoint cp = new HitResult ();
			for (Polygon shape : shapes)
			{
				BoundingBox bounds = shape.copyBounds ();
				// Square overlap test. For a point at (10,10) with distance 2, a shape is skipped
				// only when max.x < 8, max.y < 8, min.x > 12 or min.y > 12.
				if (!(bounds.max.x < comparison.x - distance) && !(bounds.max.y < comparison.y - distance) &&
						!(bounds.min.x > comparison.x + distance) && !(bounds.min.y > comparison.y + distance))
				{
					snapDistance = shape.nearestPoint (comparison.x, comparison.y, cp);
					testDistance = cp.distance;
					if (testDistance < bestDistance && testDistance < distance)
					{
						testResult = new HitResult (0);
						testResult.point = cp.point;
						testResult.distance = testDistance;
						testResult.source = shape;
						// Keeps the smaller of nearestPoint's return value and cp.distance.
						testResult.snapDistance = snapDistance < testDistance ? snapDistance : testDistance;
						bestDistance = testDistance;
					}
				}
			}
		}
		
		// check children
		for (Element e : children)
		{
			if (! ((Drawable2)e).isVisible ()) continue;
			r = ((Drawable2)e).hitTest (comparison, distance);
			// With no own hit, the first child's result is taken even when null. Children then win
			// only with a smaller distance.
			if (testResult == null) testResult = r;
			if (r != null && r.distance < testResult.distance)
				testResult = r;
		}
		
		return testResult;
	}	

	/**
	 * Same as hitTest except that children are compared by their snap distance.
	 */
	@Override
	public final HitResult hitTestSnap(TitledBody comparison, double distance) {
		double distance2;
		double bestDistance = Double.MAX_VALUE, testDistance;
		HitResult r, testResult = null;
		
		// first check the original points
		synchronized (pointsLock) {
		for (Vector3 va : points)
		{
			if ((distance2 = va.distance (comparison)) < bestDistance && distance2 < distance) {
				testResult = new HitResult (va, distance2);
				bestDistance = distance2;
			}
		}
		}
		
		// check shapes whose bounds lie within reach of the test point
		synchronized (shapesLock)
		{
			// The nearestPoint return value decides the match here, and the whole ClosestPoint is
			// copied into the result.
			ClosestPoint cp = new ClosestPoint ();
			for (Polygon shape : shapes)
			{
				BoundingBox bounds = shape.copyBounds ();
				if (!(bounds.max.x < comparison.x - distance) && !(bounds.max.y < comparison.y - distance) &&
						!(bounds.min.x > comparison.x + distance) && !(bounds.min.y > comparison.y + distance) &&
						(testDistance = shape.nearestPoint (comparison.x, comparison.y, cp)) < bestDistance && testDistance < distance)
				{
					bestDistance = testDistance;
					testResult = new HitResult (cp);
				}
			}
		}
		
		// check children
		for (Element e : children)
		{
			if (! ((Drawable2)e).isVisible ()) continue;
			r = ((Drawable2)e).hitTestSnap (comparison, distance);
			if (testResult == null) testResult = r;
			// Children are ranked by snapDistance instead of distance.
			if (r != null && r.snapDistance < testResult.snapDistance)
				testResult = r;
		}
		
		return testResult;
	}	

	@Override
	public final int getType() {
		return mode;
	}

	    @Override
	    public void draw(DrawContext dc, double offset) {
	        super.draw(dc, offset);

	        // Returns early with nothing added when both lists are empty, after the superclass has
	        // drawn.
	        if (points.size() < 1 && shapes.size() < 1) {
	            return;
	        }

	        RenderBuilder rs = RendererHolder.renderer.lineBuilder(dc);
	        // Raised by the offset argument so these lines sit at a different depth.
	        rs.depthOffset += offset;	// depth bump

	        // determine the render settings
	        if (color[0]==0 && color[1]==0 && color[2]==0) {
	            rs.setColor(this.getDefaultColor ());
	        } else {
	            rs.setColor (color);
	        }

	        // set the width
	        rs.width = width;
	        if (highlighted) {
	            rs.setRgba (1, 77/255.f, 77/255.f, 1f);
	        }

	        // process all points
	        if (points.size() > 0) {
	            synchronized (pointsLock) {
	                // When solid, the points are drawn as a 5-wide line, but only while selected.
	                // When not solid, they are drawn as points of size 0.1.
	                if (solid) {		/** Lines are drawn (based on point collection) */
	                	if (selected) {
	                        rs.width = 5f;
	                		rs.addLine (points);
	                	}
	                } else {	/** No lines are drawn, just point features */
	                    rs.addPoints(points, 0.1);
	                }
	            }
	        }

	        // process the shapes
	        if (shapes.size() > 0) {
	            synchronized (shapesLock) {
	                // Polygon outlines are added after the points, in list order.
	                for (Polygon shape : shapes) {
	                    rs.addPolygon(shape);
	                }
	            }

	        }

	        rebuildGeometry(rs.build ());
	    }
}
