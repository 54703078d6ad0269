/*
 * Base for tree rows: a fixed name, an optional caption that also serves as the store key, an
 * enabled flag for the row's widgets, and the store holding the value.
 */
package app.ui.tree;

import app.design.ParameterStore;

public abstract class TreeItem {
    public final String name;
    public String caption;
    public boolean enabled;
    public ParameterStore store;

    public TreeItem(String name) {
        this.name = name;
        // A null caption makes the adapter show the name bold and hide the widget panel.
        this.caption = null;
        this.enabled = true;
    }

    public abstract int getLayoutId();

    public TreeItem(String name, String caption, ParameterStore store) {
        this.name = name;
        this.caption = caption;
        this.store = store;
        this.enabled = true;
    }
}
