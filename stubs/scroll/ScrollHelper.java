// Stands in for AndroidX core's differential fling target (library code under a changed name).
package scroll;

/** A view that flings by a distance. */
public interface ScrollHelper {
    float getFlingOffset();

    void stopScroll();

    boolean scrollBy(float distance);
}
