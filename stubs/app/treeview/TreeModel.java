// Stands in for the tree-view-list library's tree state manager (InMemoryTreeStateManager) under a changed name.
package app.treeview;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Items in a tree, each shown or hidden by the expanded state of its parent. The adapter of a
 * TreeViewList reads the visible items from it; refresh tells the adapter's observers.
 */
public class TreeModel extends y4.b_2 {
    public final ArrayList<DataSetObserver> observers = new ArrayList<>();

    /** Adds item as the last child of parent (null: top level), shown. */
    public synchronized TreeNode add(Object parent, Object item) {
        TreeNode parentNode = parent == null ? k : nodeFor(parent);
        TreeNode node = new TreeNode(item, parentNode, parentNode.depth + 1);
        parentNode.n.add(node);
        parentNode.o = null;
        j.put(item, node);
        return node;
    }

    /** The node of item, with expandable and expanded brought up to date. */
    public synchronized TreeNode nodeFor(Object item) {
        TreeNode node = j.get(item);
        if (node == null) {
            throw new IllegalArgumentException("Not in the tree: " + item);
        }
        node.expandable = !node.n.isEmpty();
        node.expanded = node.expandable && node.n.get(0).visible;
        return node;
    }

    /** The node of item, added at the top level if the tree does not hold it yet. */
    public synchronized TreeNode ensureNode(Object item) {
        return j.containsKey(item) ? nodeFor(item) : add(null, item);
    }

    /** The child nodes of item (null: the top-level nodes). */
    public synchronized List<TreeNode> childrenOf(Object item) {
        TreeNode node = item == null ? k : nodeFor(item);
        if (node.o == null) {
            node.o = new ArrayList<>(node.n);
        }
        return node.o;
    }

    /** The shown items, in the order the list shows them. */
    public synchronized List<Object> visibleNodes() {
        ArrayList<Object> list = new ArrayList<>();
        addVisible(k, list);
        return list;
    }

    private static void addVisible(TreeNode node, List<Object> list) {
        for (TreeNode child : node.n) {
            if (child.visible) {
                list.add(child.item);
                addVisible(child, list);
            }
        }
    }

    /** Shows or hides the given nodes, and with deep also all nodes below them. */
    public static void setExpanded(List<TreeNode> list, boolean visible, boolean deep) {
        for (TreeNode node : list) {
            node.visible = visible;
            if (deep) {
                setExpanded(node.n, visible, true);
            }
        }
    }

    /** Hides every node below item. */
    public void collapse(Object item) {
        synchronized (this) {
            setExpanded(nodeFor(item).n, false, true);
        }
        refresh();
    }

    /** Tells the observers that the tree has changed. */
    public void refresh() {
        ArrayList<DataSetObserver> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (DataSetObserver observer : copy) {
            observer.onChanged();
        }
    }

    @Override
    public void k() {
        refresh();
    }

    @Override
    public synchronized Object i(Object item) {
        return nodeFor(item).parent.item;
    }

    @Override
    public TreeNode f(Object item) {
        return nodeFor(item);
    }
}
