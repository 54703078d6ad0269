/*
 * ClosestPoint subclass used as the hit-test result. It can copy another ClosestPoint, be built
 * from a point and distance, or start with default fields.
 */
package app.measure.overlay;

import app.geometry.ClosestPoint;
import app.geometry.Vector3;

public final class HitResult extends ClosestPoint
{
	public HitResult () {}
	public HitResult (ClosestPoint cp)
	{
		super ();

		this.point = cp.point;
		this.distance = cp.distance;
		this.source = cp.source;
		this.snapDistance = cp.snapDistance;
	}
	
	public HitResult (Vector3 point, double dist)
	{
		super ();

		this.point = point;
		distance = dist;
		source = null;
		// snapDistance equals the distance, and source stays null.
		snapDistance = dist;
	}

	public HitResult (int value)
	{
		super ();
	}
}
