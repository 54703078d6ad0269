/*
 * Tree row for an on/off setting: TreeAdapter draws it with the check-item layout, and reads and
 * flips the store's boolean keyed by caption.
 */
package app.ui.tree;

import app.design.ParameterStore;

import com.dratalia.smartdirt.R;

public final class CheckItem extends TreeItem {

    @Override
    public final int getLayoutId() {
        return R.layout.widget_check_item;
    }

    public CheckItem(String name, String caption, ParameterStore store) {
        super(name, caption, store);
    }

    public CheckItem(String name) {
        super(name);
    }
}
