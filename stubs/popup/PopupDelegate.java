// Stands in for appcompat's MenuPopup (the menu popup built by popup.AnchorPopup), under the used name: lists the
// visible items of its PopupHost in a ListPopupWindow and performs the one that is tapped.
package popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A menu shown in a list popup next to an anchor view.
 */
public abstract class PopupDelegate extends PopupBase {

    public final Context context;
    public PopupHost host;
    public DismissListener dismissListener;
    public View anchor;
    public ListAdapter adapter;
    public boolean modal;
    public int gravity;
    public boolean titleVisible;
    public int x;
    public int y;
    /** Area the popup grows out of; null for the anchor itself. */
    public Rect touchRect;
    public ListPopupWindow window;

    protected PopupDelegate(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public void setHost(PopupHost host) {
        this.host = host;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /** Opens the list of the host's visible items; a tap performs the item and closes the list. */
    public void show() {
        ListPopupWindow list = new ListPopupWindow(context);
        list.setAnchorView(anchor);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, host.getVisibleItems()));
        list.setModal(modal);
        list.setDropDownGravity(gravity);
        list.setHorizontalOffset(x);
        list.setVerticalOffset(y);
        list.setEpicenterBounds(touchRect);
        if (titleVisible && host.getHeaderTitle() != null) {
            TextView title = new TextView(context);
            title.setText(host.getHeaderTitle());
            list.setPromptView(title);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            host.performItemAction(host.getVisibleItems().get(position), 0);
            list.dismiss();
        });
        list.setOnDismissListener(dismissListener);
        window = list;
        list.show();
    }

    @Override
    public boolean isShowing() {
        return window != null && window.isShowing();
    }
}
