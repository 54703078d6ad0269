// Stands in for material's BottomSheetDialog under the used names: its sheet behavior and whether the top inset is
// applied.
package message;

/** A bottom sheet with its behavior. */
public class SheetHolder {
    public Object behavior;
    public boolean topInsetEnabled;
}
