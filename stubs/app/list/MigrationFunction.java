// Stands in for androidx.recyclerview's RecyclerView.LayoutManager under the used name; nothing creates one here.
package app.list;

import android.view.View;

/** Lays out a list's items inside the list view: its child views, padding and height. */
public abstract class MigrationFunction {
    public int height;

    public abstract View getChildAt(int index);

    public abstract int getPaddingTop();

    public abstract int getPaddingBottom();
}
