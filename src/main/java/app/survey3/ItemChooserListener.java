package app.survey3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.geometry.GeometryItem;
import app.geometry.Grid;

/**
 * The chooser of the grid items under a long press: the item picked becomes the selected item
 * of the map and the chooser closes.
 */
public final class ItemChooserListener implements AdapterView.OnItemClickListener {
    public final SurveyActivity activity;
    /** Names of the items offered, in list order. */
    public final ArrayList names;
    public AlertDialog dialog;

    public ItemChooserListener(SurveyActivity activity, ArrayList names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object name = names.get(position);
        Grid grid = activity.project == null ? null : activity.project.currentGrid;
        if (grid != null && grid.items != null) {
            for (GeometryItem item : (ArrayList<GeometryItem>) grid.items) {
                if (name.equals(item.getName())) {
                    activity.glView.itemRenderer.selectedItem = item;
                    activity.glView.requestRender();
                    break;
                }
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
