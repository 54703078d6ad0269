/*
 * Shows a popup next to an anchor view, built lazily as a tablet or phone variant depending on
 * screen size. getPopup copies the current adapter, gravity, modal flag, host and dismiss handler
 * into the delegate once and caches it. showAt fetches the delegate, places it at given
 * coordinates when asked, and shows it. dismiss drops the cache, so the next call builds a fresh
 * delegate.
 */
package popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dratalia.smartdirt.R;

public class AnchorPopup {
    public View anchorView;
    public final boolean anchored;
    public final Context context;
    public final int style;
    public ListAdapter adapter;
    public int gravity = 8388611;
    public final PopupHost parent;
    public PopupDelegate popup;

    public DismissListener dismissListener;
    public boolean modal;

    public final DismissListener onDismissHandler = new DismissListener(this);

    public AnchorPopup(int style, Context context, View view, PopupHost popupHost, boolean anchored) {
        this.context = context;
        this.parent = popupHost;
        this.anchorView = view;
        this.anchored = anchored;
        this.style = style;
    }

    public final PopupDelegate getPopup() {
        // Settings changed after the delegate is built do not reach it until dismiss clears the
        // cache.
        if (this.popup == null) {
            Context context = this.context;
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Compares the smaller side of the real screen size, for example 1080 of 1080×1920,
            // with the tablet threshold dimension. At or above it a TabletPopup is made, otherwise
            // a PhonePopup.
            PopupDelegate tabletPopup = Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.min_tablet_size) ? new TabletPopup(this.context, this.anchorView, this.style, this.anchored) : new PhonePopup(this.style, this.context, this.anchorView, this.parent, this.anchored);
            tabletPopup.setHost(this.parent);
            tabletPopup.setDismissListener(this.onDismissHandler);
            tabletPopup.setAnchor(this.anchorView);
            tabletPopup.setAdapter(this.adapter);
            tabletPopup.setModal(this.modal);
            tabletPopup.setGravity(this.gravity);
            this.popup = tabletPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        PopupBase popupBase = this.popup;
        return popupBase != null && popupBase.isShowing();
    }

    public void dismiss() {
        // Clearing the cache makes isShowing report false until getPopup builds a new delegate.
        // dismissListener is called only when set.
        this.popup = null;
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useCoordinates, boolean titleVisible) {
        PopupDelegate popup = getPopup();
        popup.setTitleVisible(titleVisible);
        if (useCoordinates) {
            // Right-aligned gravity: shift left by the anchor's width
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setX(x);
            popup.setY(y);
            // Half of a 48dp touch area, in pixels
            int pxToDp = (int) (this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            // Example: density 2.0 gives 48 px, so a tap at (300, 500) gets Rect(252, 452, 348,
            // 548). The rect uses x after the right-gravity shift.
            popup.touchRect = new Rect(x - pxToDp, y - pxToDp, x + pxToDp, y + pxToDp);
        }
        popup.show();
    }
}
