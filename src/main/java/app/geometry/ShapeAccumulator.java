package app.geometry;

/**
* This class collects polygons into an aggregate and keeps the bounds
* that cover all of them.
*/
public final class ShapeAccumulator extends Feature {
	
	public int level;
	
	public Aggregate aggregate;
	
	
	/**
	* Constructor.
	*
	* @param aLevel the level of this accumulator.
	*/
	public ShapeAccumulator (int aLevel)
	{
		resetExtents();
		
		level = aLevel;
		aggregate = new Aggregate();
		dirty = true;
	}
	
	
	public ShapeAccumulator ()
	{
		
	}
	
	
	/**
	* Add the given polygon to the aggregate and extend the bounds by it.
	*/
	public final void accumulate (Polygon shape)
	{
		if (shape == null) return;
		
		if (aggregate == null) {
			aggregate	= new Aggregate();
		}
		aggregate.add(shape);
		
		includeBounds(shape.computeBounds());
		// This accumulator's dirty flag follows the aggregate's flag after the add.
		setDirty(aggregate.dirty);
	}
}
