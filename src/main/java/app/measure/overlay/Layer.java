/*
 * Plain holder for a layer's name, RGBA color, visibility, feature and tree links. Both
 * constructors leave children and parent null, and the no-argument one starts visible in opaque
 * black.
 */
package app.measure.overlay;

import java.util.ArrayList;

public final class Layer
{
	public String		name;
	public float		[] color;
	public boolean		visible;
	public Feature	feature;
	public ArrayList	children;
	public Layer		parent;

	public Layer (String name, float [] color, boolean visible, Feature feature, app.geometry.Feature entity)
	{
		super ();

		this.name = name;
		this.color = color;
		this.visible = visible;
		this.feature = feature;
		this.children = null;
		this.parent = null;
	}

	public Layer ()
	{
		super ();

		this.color = new float [] {0, 0, 0, 1};
		this.visible = true;
		this.children = null;
		this.parent = null;
	}
}
