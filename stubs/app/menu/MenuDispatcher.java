// Stands in for the fragment manager's menu dispatch (androidx.fragment), which a menu provider hands menu events to.
package app.menu;

import android.view.MenuItem;

import popup.PopupHost;

/** Hands menu events on to the fragments. */
public interface MenuDispatcher {
    /** True when a fragment consumed the item. */
    boolean dispatchItemSelected(MenuItem item);

    void dispatchMenuClosed(PopupHost menu);
}
