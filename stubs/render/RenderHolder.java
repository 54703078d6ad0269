// Stands in for material's MaterialShapeDrawable under the used names: a shape whose look follows its elevation.
package render;

/** A shape drawn at an elevation; refresh redraws it after its parents' elevation changed. */
public class RenderHolder {
    public final RenderState state = new RenderState();
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
