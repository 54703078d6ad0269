/*
 * RenderSettings subclass that carries a texture and offset for LabelGroup. It takes its position,
 * style and angle from base when built, while getName keeps reading base's current name.
 */
package app.measure.overlay;

import app.markup.RenderSettings;

import com.dratalia.smartsuite.graphics.GraphicTexture;

public final class TextureLabel extends RenderSettings {
    public final GraphicTexture texture;
    public final RenderSettings base;
    public final float offset;

    public TextureLabel (RenderSettings base, GraphicTexture texture, float offset)
    {
    	super (base.getName (), base.getPosition (), base.style);

    	this.base = base;
        this.texture = texture;
        this.offset = offset;

        this.angle = base.angle;
    }
    
    @Override public final String getName () { return base.getName (); }
}
