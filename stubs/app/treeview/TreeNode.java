// Stands in for the tree-view-list library's node (InMemoryTreeNode with its TreeNodeInfo) under a changed name.
package app.treeview;

/** One item of a TreeModel with its place in the tree. */
public class TreeNode extends y4.a_2 {
    public final Object item;
    public final TreeNode parent;
    /** 0 for top-level items. */
    public final int depth;
    /** False while a collapsed ancestor hides it. */
    public boolean visible = true;
    /** Set by TreeModel.nodeFor: the node has children, and they are shown. */
    public boolean expandable;
    public boolean expanded;
    public int flags;
    public int viewType;

    public TreeNode(Object item, TreeNode parent, int depth) {
        super(depth);
        this.item = item;
        this.parent = parent;
        this.depth = depth;
    }
}
