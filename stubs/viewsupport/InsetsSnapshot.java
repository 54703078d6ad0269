// Stands in for androidx.core's WindowInsetsCompat under the used names: the system bar and gesture insets; nothing
// creates one here.
package viewsupport;

import android.graphics.Rect;

/** Window insets handed to a view. */
public abstract class InsetsSnapshot {
    public Impl impl;

    public abstract int getTopInset();

    public abstract int getBottomInset();

    public abstract int getLeftInset();

    public abstract int getRightInset();

    /** The insets' state behind the wrapper. */
    public abstract static class Impl {
        public abstract Rect getGestureInsets();
    }
}
