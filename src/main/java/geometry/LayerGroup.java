package geometry;

import app.geometry.Layer;

import java.util.ArrayList;

/**
 * A group of a project's layers with the surface made from them; modified tells that the group
 * itself changed since it was saved.
 */
public class LayerGroup {
    public boolean modified;
    public Layer surface;
    public final ArrayList<Layer> layers = new ArrayList<Layer>();
}
