// Stands in for appcompat's ActionMenuView under the used field names: C is its presenter, I the callback for item
// clicks (private mOnMenuItemClickListener) and D the menu builder callback (private mMenuBuilderCallback).
package app.menu;

import android.content.Context;

import app.fragments.DispatchCallback;
import app.survey.storage.ProjectStore;

/** The menu view of a toolbar. */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public OverflowPresenter C;
    public DispatchCallback I;
    public ProjectStore D;

    public ActionMenuView(Context context) {
        super(context);
    }
}
