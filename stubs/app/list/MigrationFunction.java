// Stands in for androidx.recyclerview's RecyclerView.LayoutManager under the used name: the list's child views,
// padding and height.
package app.list;

import android.view.View;
import android.view.ViewGroup;

/** Lays out a list's items inside the list view. */
public class MigrationFunction {
    public final ViewGroup list;
    public int height;

    public MigrationFunction(ViewGroup list) {
        this.list = list;
    }

    public View getChildAt(int index) {
        return list.getChildAt(index);
    }

    public int getPaddingTop() {
        return list.getPaddingTop();
    }

    public int getPaddingBottom() {
        return list.getPaddingBottom();
    }
}
