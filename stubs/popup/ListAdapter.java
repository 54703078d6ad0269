// Stands in for appcompat's MenuPresenter.Callback handed to the menu popup of popup.AnchorPopup, under the used name.
package popup;

/**
 * Listener that a menu popup is given along with its menu.
 */
public interface ListAdapter {
}
