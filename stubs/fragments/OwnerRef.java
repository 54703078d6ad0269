// Stands in for androidx DialogFragment under a second changed name: fragment.OwnerRef.
package fragments;

/** The same as fragment.OwnerRef. */
public class OwnerRef extends fragment.OwnerRef {
}
