// Stands in for androidx.customview's PoolingContainerListenerHolder under the used name: the listeners kept on a view.
package tags;

import java.util.ArrayList;

/** Listeners a view keeps under one tag. */
public final class TagHolder {
    public final ArrayList items = new ArrayList();
}
