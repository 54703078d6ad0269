package app.geometry;

import java.util.ArrayList;

/**
* This class associates a linked feature and a group of polygons, and keeps
* the bounds that cover all of them.
*/
public final class BoundingGroup extends Feature {
	
	public LinkedFeature other;
	
	/**
	* The grouped polygons.
	*/
	public FeatureGroup children;
	
	
	/**
	* Default constructor
	*/
	public BoundingGroup () {
		accumulate();
	}
	 
	
	/**
	* Constructor.
	*/
	public BoundingGroup (FeatureGroup polygons, LinkedFeature mainRidge) {
		accumulate();
		
		other = mainRidge;
		children = polygons;
		updateBounds();	
		dirty = true;
	}
	
	
	/**
	* Recomputes the bounds from the linked feature and the grouped polygons.
	*/
	public final void updateBounds () 
	{
		BoundingBox ext; 
		accumulate();
		ext = getBounds();
		
		if (other != null) {
			BoundingBox m = other.getBounds();
			// The min and max of ext are changed in place, so the box from getBounds grows to
			// cover the linked feature.
			Point3 lo = (Point3)ext.min;
			Point3 hi = (Point3)ext.max;
			lo.a = Math.min(lo.a, ((Point3)m.min).a);
			lo.b = Math.min(lo.b, ((Point3)m.min).b);
			lo.c = Math.min(lo.c, ((Point3)m.min).c);
			hi.a = Math.max(hi.a, ((Point3)m.max).a);
			hi.b = Math.max(hi.b, ((Point3)m.max).b);
			hi.c = Math.max(hi.c, ((Point3)m.max).c);
		}

		if (children != null) {
			// Each polygon's bounds are recomputed here rather than taken from a cached value.
			for (Polygon polygon : (ArrayList<Polygon>)children.items) {
				BoundingBox m = polygon.computeBounds();
				Point3 lo = (Point3)ext.min;
				Point3 hi = (Point3)ext.max;
				lo.a = Math.min(lo.a, ((Point3)m.min).a);
				lo.b = Math.min(lo.b, ((Point3)m.min).b);
				lo.c = Math.min(lo.c, ((Point3)m.min).c);
				hi.a = Math.max(hi.a, ((Point3)m.max).a);
				hi.b = Math.max(hi.b, ((Point3)m.max).b);
				hi.c = Math.max(hi.c, ((Point3)m.max).c);
			}
		}
		
		// ext is written back so the grown bounds are stored on this feature.
		setBounds(ext);
	}
	
	
	/**
	* Mark this group and its linked feature as clean.
	*/
	public final void markClean()
	{
		if (other != null) {
			// Only the linked feature is marked clean; the grouped polygons keep their dirty
			// flags.
			other.dirty = false;
		}
		
		dirty = false;
	}
		
}
