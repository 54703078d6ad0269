// Stands in for material's MaterialShapeDrawable under the used names; nothing creates one here.
package render;

/** A shape drawn at an elevation; refresh redraws it after its parents' elevation changed. */
public abstract class RenderHolder {
    public RenderState state;

    public abstract void refresh();
}
