// Stands in for material's BottomSheetBehavior under the used field names (private fields of the library class):
// r the top inset, q the bottom inset, k the gesture inset, m/n/o whether bottom/left/right padding follows the
// insets; G() updates the peek height. Nothing creates one here.
package message;

import android.view.View;

/** A bottom sheet behavior that keeps the insets it was given. */
public abstract class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {
    public int r;
    public int q;
    public int k;
    public boolean m;
    public boolean n;
    public boolean o;

    /** Adds the bottom inset (or the gesture inset, when larger) to the peek height. */
    public abstract void G();
}
