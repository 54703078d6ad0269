package app.geometry;

/**
* This class is used to describe the result of sampling a surface.
*/
public abstract class Hit {

	/**
	* The elevation computed from the sampling operation.
	*/
	public double elevation;

	/**
	* Constructor.
	*
	* @param elevation the value returned by the sampling operation.
	*/
	public Hit (double elevation)
	{
		// Subclasses tell their results apart by kind(); evaluate in GridSampler uses only kinds 1
		// and 2.
		this.elevation = elevation;
	}

	/**
	* Type of the current instance, to be overridden by
	* subclasses.
	*/
	public abstract int kind ();

	/**
	* Default method to update this <code>Hit</code> with data from the
	* given area.  This is a no-op method that may be overridden by
	* derived classes.
	*
	* @param area in which to take the observation
	* @param areaM2 the size of the area being considered.
	*/
	public void applyTo (AreaInfo area, double areaM2)
	{
	}	
}
