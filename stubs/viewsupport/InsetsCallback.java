// Stands in for androidx.core's OnApplyWindowInsetsListener under the used names.
package viewsupport;

import android.view.View;

/** Told of the insets a view is given; returns the insets left for its children. */
public interface InsetsCallback {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
