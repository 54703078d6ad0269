/*
 * Tree row that offers one radio button per alignment element, labelled by its name, and keeps the
 * chosen index as an int in the store.
 */
package app.ui.tree;

import app.alignment.Binder;
import app.measure.overlay.Element;

import com.dratalia.smartdirt.R;

import java.util.ArrayList;

public final class HighwayAlignmentItem extends TreeItem {
    public final ArrayList<Element> alignments;
    public int selectedIndex;

    public HighwayAlignmentItem(String name, Binder binder, ArrayList<Element> list) {
        super(name, "Highway Alignments", binder);
        this.selectedIndex = -1;
        // Copies the elements, so later changes to the passed list do not alter the rows.
        this.alignments = new ArrayList();
        for (Element element : list) {
            this.alignments.add(element);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_radio_group;
    }
}
