// Stands in for the tree-view-list library's TreeBuilder (R8 name M2.f): adds nodes one after the
// other to a tree model, each under the parent its caller picked, remembering the last one added.
package M2;

import app.treeview.TreeModel;

public class f {
    /** Level of the node added last, -1 before the first. */
    public int a_3 = -1;
    /** The tree model (app.treeview.TreeModel) the nodes go into. */
    public Object b;
    /** The node added last, or null. */
    public Object c;

    /** Adds item under parent (null: the top level) at the given level. */
    public synchronized void a(Object parent, Object item, int level) {
        ((TreeModel) b).add(parent, item);
        c = item;
        a_3 = level;
    }
}
