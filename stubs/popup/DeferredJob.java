// Stands in for appcompat's MenuBuilder.Callback under the used name: told of a menu's item clicks and mode changes.
package popup;

import android.view.MenuItem;

/** Callback of a menu (PopupHost). */
public interface DeferredJob {
    /** True when the item was handled. */
    boolean onMenuItemSelected(PopupHost menu, MenuItem item);

    void onMenuModeChange(PopupHost menu);
}
