// Stands in for androidx.recyclerview's RecyclerView.LayoutParams under the used name.
package app.list;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Layout parameters of a list item, with the insets its decorations add. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
