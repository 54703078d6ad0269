package geometry;

import app.geometry.Layer;

/**
 * The surveyed project a controller works on, as the shot panel reads it: the surface layer now
 * active, whose name the panel shows (none when null).
 */
public class Project {
    public Layer activeLayer;
}
