// Stands in for the tree-view-list library's TreeViewList (not on Maven Central): the list that shows a tree adapter's rows.
package pl.polidea.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView for the rows of a tree adapter. */
public class TreeViewList extends ListView {
    public TreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
