// Stands in for appcompat's ShowableListMenu, the showing state of the popups of popup.AnchorPopup.
package popup;

/**
 * A popup that is either on screen or not.
 */
public abstract class PopupBase {

    public abstract boolean isShowing();
}
