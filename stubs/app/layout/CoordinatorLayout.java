// Stands in for androidx.coordinatorlayout's CoordinatorLayout under the used field names: w holds its last insets,
// x_3 whether it draws the status bar background (private fields of the library class).
package app.layout;

import android.content.Context;

import app.view.WindowInsetsWrapper;

/** A coordinator layout that keeps the insets it was last given. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsWrapper w;
    public boolean x_3;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
