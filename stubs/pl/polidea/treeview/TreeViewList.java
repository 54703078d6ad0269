// Stands in for the tree-view-list library's TreeViewList (not on Maven Central): the list that shows a tree adapter's rows.
// The app's TreeAdapter takes the place of the library's tree adapter.
package pl.polidea.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.treeview.TreeModel;
import app.ui.tree.TreeAdapter;

/** A ListView for the rows of a tree adapter. */
public class TreeViewList extends ListView {
    /** Indent of one tree level in pixels, handed to the adapter by b(). */
    public int n;
    /** Set to show every level: b() then expands the whole tree. */
    public boolean q;
    /** The shown adapter's side: its tree model (j). */
    public final AdapterState p = new AdapterState();

    /** What the list knows of its tree adapter. */
    public static class AdapterState {
        public TreeModel j;
    }

    public TreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        p.j = adapter instanceof TreeAdapter ? ((TreeAdapter) adapter).model : null;
    }

    /** Hands the indent and the expansion to the adapter and its model. */
    public void b() {
        TreeAdapter adapter = (TreeAdapter) getAdapter();
        adapter.indentWidth = n;
        if (q) {
            TreeModel.setExpanded(p.j.childrenOf(null), true, true);
        }
    }
}
