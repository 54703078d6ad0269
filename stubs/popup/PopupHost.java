// Stands in for appcompat's MenuBuilder in the menu popup of popup.AnchorPopup (MenuPopupHelper), under the used name.
package popup;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu whose visible items a popup lists.
 */
public class PopupHost extends MenuBuilder {

    public PopupHost(Context context) {
        super(context);
    }
}
