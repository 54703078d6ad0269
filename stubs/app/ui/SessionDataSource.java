// Stands in for AppCompat's AppCompatDelegateImpl under a changed name: the part that its content
// frame (KeyInterceptFrameLayout) calls; the library that makes the frame hands it in.
package app.ui;

import android.view.KeyEvent;

/** Owner of a window's panels and first reader of its key events. */
public interface SessionDataSource {
    /** True when the key event was consumed. */
    boolean onKeyEvent(KeyEvent event);

    /** The panel of a window feature (0 = options menu). */
    Object getPanel(int featureId);

    void closePanel(Object panel, boolean doCallback);
}
