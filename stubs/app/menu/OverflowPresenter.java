// Stands in for appcompat's ActionMenuPresenter under the used name: whether its overflow menu is open.
package app.menu;

/** Shows a menu's overflow items. */
public class OverflowPresenter {
    public boolean overflowShowing;

    public boolean isOverflowShowing() {
        return overflowShowing;
    }
}
