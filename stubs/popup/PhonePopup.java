// Stands in for appcompat's StandardMenuPopup, the popup.AnchorPopup variant for small screens.
package popup;

import android.content.Context;
import android.view.View;

/**
 * Menu popup for screens narrower than min_tablet_size; it is made for one menu.
 */
public final class PhonePopup extends PopupDelegate {

    public final int style;
    public final boolean anchored;

    public PhonePopup(int style, Context context, View anchor, PopupHost host, boolean anchored) {
        super(context, anchor);
        this.style = style;
        this.host = host;
        this.anchored = anchored;
    }
}
