/*
 * A callback that receives a view and whether it was switched to active.
 */
package app.scene;

import android.view.View;

public interface ViewToggleListener {
    void onToggle(View view, boolean active);
}
