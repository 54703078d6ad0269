// Stands in for androidx DialogFragment under a second changed name: fragment.OwnerRef.
package fragments;

/** fragment.OwnerRef under the name that DismissListener and the app's dialogs use. */
public class OwnerRef extends fragment.OwnerRef {
}
