// Stands in for appcompat's Toolbar under the used field names: j is its menu view (private mMenuView), P its menu
// host helper (private mMenuHostHelper).
package app.menu;

import android.content.Context;

/** A toolbar with its menu view and menu providers. */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public ActionMenuView j;
    public final MenuHostHelper P = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }
}
