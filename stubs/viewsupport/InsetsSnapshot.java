// Stands in for androidx.core's WindowInsetsCompat under the used names: the system bar and gesture insets.
package viewsupport;

import android.graphics.Rect;

/** Window insets handed to a view. */
public class InsetsSnapshot {
    public Rect systemBars;
    public Impl impl;

    public int getTopInset() {
        return systemBars.top;
    }

    public int getBottomInset() {
        return systemBars.bottom;
    }

    public int getLeftInset() {
        return systemBars.left;
    }

    public int getRightInset() {
        return systemBars.right;
    }

    /** The insets' state behind the wrapper. */
    public static final class Impl {
        public Rect gestures;

        public Rect getGestureInsets() {
            return gestures;
        }
    }
}
