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
		resetExtents();
	}
	 
	
	/**
	* Constructor.
	*/
	public BoundingGroup (FeatureGroup polygons, LinkedFeature mainRidge) {
		resetExtents();
		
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
		resetExtents();
		ext = getBounds();
		
		if (other != null) {
			BoundingBox m = other.getBounds();
			// The min and max of ext are changed in place, so the box from getBounds grows to
			// cover the linked feature.
			Point3 lo = (Point3)ext.min;
			Point3 hi = (Point3)ext.max;
			lo.x = Math.min(lo.x, ((Point3)m.min).x);
			lo.y = Math.min(lo.y, ((Point3)m.min).y);
			lo.z = Math.min(lo.z, ((Point3)m.min).z);
			hi.x = Math.max(hi.x, ((Point3)m.max).x);
			hi.y = Math.max(hi.y, ((Point3)m.max).y);
			hi.z = Math.max(hi.z, ((Point3)m.max).z);
		}

		if (children != null) {
			// Each polygon's bounds are recomputed here rather than taken from a cached value.
			for (Polygon polygon : (ArrayList<Polygon>)children.items) {
				BoundingBox m = polygon.computeBounds();
				Point3 lo = (Point3)ext.min;
				Point3 hi = (Point3)ext.max;
				lo.x = Math.min(lo.x, ((Point3)m.min).x);
				lo.y = Math.min(lo.y, ((Point3)m.min).y);
				lo.z = Math.min(lo.z, ((Point3)m.min).z);
				hi.x = Math.max(hi.x, ((Point3)m.max).x);
				hi.y = Math.max(hi.y, ((Point3)m.max).y);
				hi.z = Math.max(hi.z, ((Point3)m.max).z);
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
