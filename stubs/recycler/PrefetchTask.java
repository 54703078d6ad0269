// Stands in for RecyclerView's GapWorker.Task (package-private there), as the R8-merged comparator SortComparator orders them.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class PrefetchTask {
    public boolean neededNextFrame;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
    public int position;
}
