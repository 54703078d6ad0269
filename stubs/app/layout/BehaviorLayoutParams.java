// Stands in for androidx.coordinatorlayout's CoordinatorLayout.LayoutParams under the used name.
package app.layout;

import android.view.ViewGroup;

/** Layout parameters of a coordinator child, with the behavior attached to it (or null). */
public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }
}
