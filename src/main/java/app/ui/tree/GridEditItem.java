/*
 * Tree row for the grid increment editor, holding the project CutFillCalc works on and whether the
 * label shows feet or metres.
 */
package app.ui.tree;

import app.alignment.Binder;
import app.design.DesignProjectController;

import com.dratalia.smartdirt.R;

public final class GridEditItem extends TreeItem {
    public final DesignProjectController project;
    public final boolean useImperial;
    /**
     * While true, TreeAdapter.bindView leaves this row's widgets alone, so a redraw cannot
     * overwrite unconfirmed typing.
     */
    public boolean userEdited = false;

    public GridEditItem(String name, DesignProjectController project, Binder binder, boolean useImperial) {
        super(name, "", binder);
        this.project = project;
        this.useImperial = useImperial;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cutfill_edit;
    }
}
