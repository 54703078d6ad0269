/*
 * Forwards a list item click, with the clicked view, to a TreeAdapter's onClick. Kind 0 uses the
 * treeAdapter of target cast to SmartDirtActivity. Any other kind uses the adapter of target's
 * settingsView.
 */
package app.scene;

import android.view.View;
import android.widget.AdapterView;

import app.survey3.SurveyActivity;
import app.ui.tree.TreeAdapter;
import com.dratalia.smartdirt.SmartDirtActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final SurveyActivity target;
    public final int kind;

    public ItemClickListener( SurveyActivity target, int kind ){
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch( kind ){
            case 0:
                ((SmartDirtActivity) target).treeAdapter.onClick(view);
                break;
            default:
                ((TreeAdapter) target.settingsView.getAdapter()).onClick(view);
                break;
        }
    }
}
