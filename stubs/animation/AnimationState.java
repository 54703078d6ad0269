// Stands in for material's ElevationOverlayProvider under the used name: whether elevation changes a surface's look.
package animation;

/** Elevation overlay of a theme. */
public final class AnimationState {
    public final boolean enabled;

    public AnimationState(boolean enabled) {
        this.enabled = enabled;
    }
}
