// Stands in for appcompat's CascadingMenuPopup, the popup.AnchorPopup variant for large screens.
package popup;

import android.content.Context;
import android.view.View;

/**
 * Menu popup for screens at least min_tablet_size wide; its menu is given through setHost.
 */
public final class TabletPopup extends PopupDelegate {

    public final int style;
    public final boolean anchored;

    public TabletPopup(Context context, View anchor, int style, boolean anchored) {
        super(context, anchor);
        this.style = style;
        this.anchored = anchored;
    }
}
