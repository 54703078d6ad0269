// Stands in for appcompat Toolbar's ExpandedActionViewMenuPresenter (package-private there), as the R8-merged ActionClickListener (kind 9) reads it.
package widget;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class ExpandedActionViewMenuPresenter {
    /** The menu item whose action view is expanded, or null. */
    public MenuItemImpl mCurrentExpandedItem;
}
