// Stands in for appcompat's DropDownListView (package-private there), as the R8-merged SelectionListener resets its selection flag.
package widget;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    /** True while the list hides its selection (touch mode); a selection shows it again. */
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
    }
}
