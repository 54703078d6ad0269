// Stands in for material's BottomSheetBehavior under the used field names (private fields of the library class):
// r the top inset, q the bottom inset, k the gesture inset, m/n/o whether bottom/left/right padding follows the
// insets; G() updates the peek height.
package message;

import android.view.View;

/** A bottom sheet behavior that keeps the insets it was given. */
public class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {
    public int r;
    public int q;
    public int k;
    public boolean m;
    public boolean n;
    public boolean o;
    /** Peek height in px, and the height it shows with the insets added. */
    public int peekHeight;
    public int shownPeekHeight;

    /** Adds the bottom inset (or the gesture inset, when larger) to the peek height. */
    public void G() {
        shownPeekHeight = peekHeight + Math.max(q, k);
    }
}
