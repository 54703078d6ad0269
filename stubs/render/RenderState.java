// Stands in for material's MaterialShapeDrawable state under the used names: the elevation overlay and the summed
// elevation of the parents.
package render;

import animation.AnimationState;

/** Drawing state of a shape. */
public final class RenderState {
    public AnimationState animation;
    public float parentElevation;
}
