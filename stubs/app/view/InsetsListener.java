// Stands in for androidx.core's OnApplyWindowInsetsListener under the used name.
package app.view;

import android.view.View;

/** Told of the insets a view is given; returns the insets left for its children. */
public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
