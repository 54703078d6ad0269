// Stands in for the tree-view-list library's node (InMemoryTreeNode) under its R8 name; app.treeview.TreeNode extends it.
package y4;

import java.util.ArrayList;
import java.util.List;

import app.treeview.TreeNode;

public class a_2 {
    /** The child nodes, in order. */
    public final ArrayList<TreeNode> n = new ArrayList<>();
    /** The child list handed out last (TreeModel.childrenOf), or null once the children change. */
    public List<TreeNode> o;
    /** Level in the tree: 0 for top-level nodes, -1 for the root. */
    public final int l;

    public a_2(int level) {
        this.l = level;
    }
}
