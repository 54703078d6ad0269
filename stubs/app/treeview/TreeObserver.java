// Stands in for the tree-view-list library's node-change callback under a changed name.
package app.treeview;

/** Told when a node of a TreeModel changes in place. */
public interface TreeObserver {
    void onNodeChanged(Object item);
}
