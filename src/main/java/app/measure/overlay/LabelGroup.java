/*
 * Groups texture labels, each pairing a RenderSettings location with a texture and screen offset.
 * draw turns each label into an icon through LabelBuilder at its position shifted by its
 * translation. Textures named screencamera also carry the label's angle. hitTestSnap returns the
 * nearest label within nearDist, unless a visible child gives a smaller snap distance.
 */
package app.measure.overlay;

import app.geometry.TitledBody;
import app.geometry.Vector3;
import app.labels.LabelBuilder;
import app.markup.RenderSettings;
import app.render.DrawContext;
import app.render.gl.ScreenCameraIcon;
import app.scene.Project;

import com.dratalia.smartsuite.graphics.GraphicTexture;

import java.util.ArrayList;
import java.util.Iterator;

public final class LabelGroup extends Drawable2
{
	public final ArrayList<TextureLabel> nodes = new ArrayList<TextureLabel> ();
	public final float offset;

    public LabelGroup(Object u, Element s, Project p, RenderSettings location, GraphicTexture texture)
    {
    	super (u, s, p);

    	// The default offset is the negated project label offset. A null location leaves the group
    	// empty, and getName then returns "None".
    	offset = -project.labelOffset;
    	if (location != null) {
    		nodes.add(new TextureLabel(location, texture, offset));
    		insertPoint(location.getPosition ());
    	}
    }

    /**
     * This constructor uses location without a null check, so it requires one.
     */
    public LabelGroup(Object u, Canvas2 s, Project p, RenderSettings location, GraphicTexture texture, float offset)
    {
    	super (u, s, p);

    	this.offset = offset;
        nodes.add(new TextureLabel(location, texture, offset));
        insertPoint(location.getPosition ());
    }

    @Override
    public final HitResult hitTestSnap (TitledBody p, double nearDist)
    {
    	Iterator<TextureLabel> it = nodes.iterator ();
    	HitResult c = null, s;
    	double dt, closest = Double.MAX_VALUE;
    	
    	while (it.hasNext ())
        {
    		RenderSettings v2 = it.next ();
    		// A label counts only when strictly closer than both nearDist and the best found so
    		// far.
    		if ((dt = TitledBody.distance (v2.getPosition (), p)) < closest && dt < nearDist)
        	{
        		// This constructor sets snapDistance to dt, so label hits compare with child hits
        		// by their distance.
        		c = new HitResult (v2.getPosition (), dt);
        		closest = dt;
        	}
        }
    	
    	for (Element e : children)
    	{
    		if (! ((Drawable2)e).isVisible ()) continue;
    		s = ((Drawable2)e).hitTestSnap (p, nearDist);
    		// With no label hit, the first child's result is taken even when null. Later children
    		// replace it only with a smaller snapDistance.
    		if (c == null) c = s;
    		if (s != null && s.snapDistance < c.snapDistance)
    				c = s;
        }
    	
    	return c;
    }

    @Override
    public final String getName () {return nodes == null || nodes.isEmpty () ? "None" : nodes.get (0).base.getName ();}

    @Override
    public final int getType() {return 1;}

    @Override
    public final void draw(DrawContext dc, double offset) {
        super.draw(dc, offset);

        ArrayList scl = new ArrayList ();

        for (TextureLabel n : nodes) {
            GraphicTexture tk = n.texture;

            // The texture name is read directly, so every label needs a non-null texture.
            String cl = tk.name;
            float textOffset = n.offset;
            if ("screencamera".equals(cl)) {
				/** Screen camera icons also carry the label's angle */
				Vector3 ixXY = new Vector3(n.position);
				// The translation is applied to a new Vector3, leaving the label's own position
				// unchanged.
				ixXY.translate (n.translation);
				float angle = (float) n.angle;
				ScreenCameraIcon icon = LabelBuilder.build(dc, tk, ixXY, textOffset);
				icon.angle = angle;
				scl.add(icon);
				continue;
			}

            Vector3 ixXY = new Vector3(n.position);
            ixXY.translate (n.translation);
			scl.add(LabelBuilder.build(dc, tk, ixXY, textOffset));
		}

        rebuildGeometry (scl);
    }
}
