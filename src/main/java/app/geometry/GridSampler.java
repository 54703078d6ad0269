/*
 * Clips each contour's clip polygon against a closed copy of a region and samples every clipped
 * piece on a grid of cell centres. For each sample it records the difference between a base layer
 * and a contour layer in an AreaInfo. fillGrid drives the sampling and calls evaluate for each
 * centre that lies inside a clipped polygon. The AreaInfo's cancelled flag is checked per polygon
 * and per cell; when it is set, the AreaInfo is reset.
 */
package app.geometry;

import com.dratalia.geometry.GeometryException;

import java.util.ArrayList;

public final class GridSampler extends Feature {
	
	public Isopach settings;
	
	public Layer baseSurface;
	public Layer contourSurface;
	public boolean useFeet;
	
	
	public final boolean fillGrid (Polygon region, AreaInfo area) 
	{
		if (area == null) {
			return false;
		} 

		// Works on a separate polygon built from the region, noting whether it was already closed
		// so the closing vertex can be removed again at the end.
		Polygon in = new Polygon();
		in.addPolygon(region);
		boolean closed = in.isClosed();
		in.close();
		 
		area.complete = false;	
		// Counted after closing, so fewer than three vertices leaves no area to sample.
		if (in.vertices.size() < 3) {
			// not a valid polygon
			area.reset();
			return false;
		}
		
		area.baseSurface = baseSurface.surface;
		area.contourSurface = contourSurface.surface;
		area.regionArea = 0;
		
		Contour contour;
		ArrayList contours = contourSurface.contours;
		int maxC = contours.size();
		for (int i = 0; i < maxC; i++) {
			contour = (Contour)contours.get(i);
			if (contour.clip == null) continue;
			
			ArrayList polygons = new ArrayList();
			Polygon.intersect(contour.clip, in, polygons);

			Polygon p;
			int maxP = polygons.size();
			for (int j = 0; j < maxP; j++) {
				p = (Polygon)polygons.get(j);
			
				if (area.cancelled) {
					area.reset();
					return false;
				}
			
				// bounding box of the clipped polygon
				BoundingBox box = p.computeBounds();
				Point3 end1 = (Point3)box.min;
				Point3 end2 = (Point3)box.max;
				
				// sample the polygon on a grid of at most GRID_SIZE x GRID_SIZE cells
				double xDiff = end2.x - end1.x;
				double yDiff = end2.y - end1.y;
				
				int GRID_SIZE = 50;
				
				// Cells are about one fiftieth of the box but never below 1.0, or 0.3048 when
				// useFeet is set; for example, xDiff 20 gives 0.4, which is raised to 1.0.
				double deltaA = xDiff / GRID_SIZE;
				if (useFeet) {
					if (deltaA < 0.3048) {
						deltaA = 0.3048;
					}
				} else {
					if (deltaA < 1.0) {
						deltaA = 1.0;
					}
				}
				double deltaB = yDiff / GRID_SIZE;
				if (useFeet) {
					if (deltaB < 0.3048) {
						deltaB = 0.3048;
					}
				} else {
					if (deltaB < 1.0) {
						deltaB = 1.0;
					}
				}			

				// The division truncates, so xDiff 20 with deltaA 1.0 gives 20 columns, sampled at
				// their centres starting half a cell in.
				int NUM_X = (int)(xDiff / deltaA);
				int NUM_Y = (int)(yDiff / deltaB);

				double currentY = end1.y + (deltaB / 2.0);
				double totalAreaM2 = p.area();
				// Each accepted sample is weighted by one cell's area.
				double areaM2 = deltaA * deltaB;
				
				// Breaking out of this block skips adding the polygon's area, but the loops over
				// the remaining polygons continue.
				sampling: {
					for (int yValue = 0; yValue < NUM_Y; yValue++) {
						double currentX = end1.x + (deltaA / 2.0);
							
						for (int xValue = 0; xValue < NUM_X; xValue++) {
							
							if (area.cancelled) {
								area.reset();
								break sampling;
							}
							
							if (p.containsPoint(currentX, currentY)) {
								try {
									Hit data = evaluate(currentX, currentY, true);
									
									area.addSample((ProfilePoint)data, areaM2);
									// store the data point
									Point3 point = new Point3(currentX, currentY, 
												data.elevation);
									area.points.add(point);
									if (! area.polygons.contains(p)) {
										area.polygons.add(p);
									}								
								} catch (GeometryException e) {
									// skip this point
								}
							}
							
							currentX += deltaA;
						}
							
						currentY += deltaB;
					}
		
					// The area of each clipped polygon sampled is added to the total, and this line is
					// skipped when sampling is cancelled.
					area.regionArea += totalAreaM2;
				}
			}
		}
		
		// calculation is complete
		area.complete = true;
	 
		// complete is already true here, but a cancellation still resets the AreaInfo and yields
		// false.
		if (area.cancelled) {
			area.reset();
			return false;
		}
			
		if (!closed) {
			in.removeClosing();
		}
		area.length = in.length;
		area.dotSum = in.dotSum;
		 
		return area.complete;
	}
	
	
	 /**
	  * Only hits of kind 1 or 2 count, and both layers must supply one; otherwise the returned
	  * ProfilePoint keeps the value it was constructed with.
	  */
	 public final Hit evaluate (double aA, double aB, boolean isLocation) throws 
			GeometryException
	{
		 Hit point;
		 Vertex sample = new Vertex(aA, aB);
		 Hit base = null;
		 Hit cap = null;
		 ProfilePoint result = new ProfilePoint(0.0);

		  if (baseSurface.hasSurface()) {
			  point = baseSurface.sampleElevationAt(sample);
			  // only hits of kind 2 or 1 are used
			  if ((point.kind() == 2) || (point.kind() == 1)) {
				  base = point;
			  }
		  }
		  if (contourSurface.hasSurface()) {
			  point = contourSurface.sampleElevation(sample.x, sample.y, true);
			  if ((point.kind() == 2) || (point.kind() == 1)) {
				  cap = point;
			  }
		  }
		  
		  if ((base != null) && (cap != null)) {
			  result.baseElevation = base.elevation;
			  result.contourElevation = cap.elevation;
			  result.elevation = base.elevation - cap.elevation;
		  }
		  
		 return result;
	}
	
}
