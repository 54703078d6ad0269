/*
 * Tests one view; AccessibilityActionCompat stores an instance as its optional filter.
 */
package compat.accessibility;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);
}
