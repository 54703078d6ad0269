/*
 * Tree row for a choice among fixed string options, saved in the store as an int under caption;
 * offset is the value stored for the first option.
 */
package app.ui.tree;

import app.design.ParameterStore;

import com.dratalia.smartdirt.R;

import java.util.ArrayList;

public final class RadioItem extends TreeItem {
    public final ArrayList<String> options;
    public final int offset;
    public int selectedIndex = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.widget_radio_group;
    }

    /**
     * With offset 1 and options A, B, C, picking B stores 2, and a stored 3 checks C.
     */
    public RadioItem(String name, String caption, ParameterStore store, int offset, String... options) {
        super(name, caption, store);
        this.offset = offset;
        this.options = new ArrayList();

        for (String string : options) {
            this.options.add(string);
        }
    }
}
