/*
 * Wraps a content frame layout so that a delegate gets the first chance at every key event, and
 * normal dispatch runs only when the delegate declines it. A press that lands clearly outside the
 * view closes the delegate's panel 0 and is consumed. Background resources are loaded through
 * AppCompat.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class KeyInterceptFrameLayout extends ContentFrameLayout {
    public final SessionDataSource delegate;

    public KeyInterceptFrameLayout(SessionDataSource delegate, ContextThemeWrapper context) {
        super(context, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (this.delegate.onKeyEvent(keyEvent)) return true;
        if (!super.dispatchKeyEvent(keyEvent)) return false;
        return true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Coordinates are relative to this view. The 5-pixel margin means a press just past an
            // edge still counts as inside: on a view 100 wide, x = 104 passes, while x = 106
            // exceeds 105 and closes the panel.
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A press outside the view's bounds closes the panel.
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                SessionDataSource delegate = this.delegate;
                delegate.closePanel(delegate.getPanel(0), true);
                // Returning true intercepts the gesture, so child views never receive this press.
                return true;
            }
        }
        if (!super.onInterceptTouchEvent(motionEvent)) return false;
        return true;
    }

    @Override
    public final void setBackgroundResource(int n) {
        // Resolving the drawable through AppCompatResources lets AppCompat-supported drawables,
        // such as vectors, load on every platform level it supports.
        this.setBackgroundDrawable(AppCompatResources.getDrawable(this.getContext(), n));
    }
}
