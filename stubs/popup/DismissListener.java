// Stands in for the dismiss listener that appcompat's MenuPopupHelper gives its popup (popup.AnchorPopup).
package popup;

import android.widget.PopupWindow;

/**
 * Tells an AnchorPopup that its popup window has closed.
 */
public class DismissListener implements PopupWindow.OnDismissListener {

    public final AnchorPopup owner;

    public DismissListener(AnchorPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dismiss();
    }
}
