// Stands in for the tree-view-list library's tree state manager (InMemoryTreeStateManager) under its R8 name; app.treeview.TreeModel extends it.
package y4;

import java.util.HashMap;

import app.treeview.TreeNode;

public abstract class b_2 {
    /** The node of each item in the tree. */
    public final HashMap<Object, TreeNode> j = new HashMap<>();
    /** The root, parent of the top-level nodes. */
    public final TreeNode k = new TreeNode(null, null, -1);

    /** Tells the observers that the tree has changed. */
    public abstract void k();

    /** The parent item of item (null for a top-level item). */
    public abstract Object i(Object item);

    /** The node of item. */
    public abstract a_2 f(Object item);
}
