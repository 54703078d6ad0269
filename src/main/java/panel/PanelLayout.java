package panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.filelist.WeakTargetHandler;

/**
 * A panel laid beside the screen's content: shown docked on the left with a width or at the
 * bottom with a height, and hidden again (WeakTargetHandler lays it out on the main thread).
 * With adjustContent the content gives way to the panel; with a timer the panel hides itself
 * after a while without use.
 */
public class PanelLayout extends LinearLayout {
    /** The orientation the panel was last laid out in: 0 horizontal, 1 vertical. */
    public int orientation;
    /** Told of the panel's changes; may be null. */
    public Object listener;
    public View panelView;
    public View contentView;
    public boolean adjustContent;
    /** The content's size before the panel was first shown. */
    public ViewGroup.LayoutParams originalParams;
    public HideTimer timer;
    public final WeakTargetHandler handler = new WeakTargetHandler(this);

    public PanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the panel docked on the left (dock 0) with that width, else at the bottom with that height. */
    public void showPanel(int dock, int size) {
        if (originalParams == null && contentView != null) {
            originalParams = contentView.getLayoutParams();
        }
        handler.sendMessage(handler.obtainMessage(0, dock, size));
    }

    public void hidePanel() {
        handler.sendEmptyMessage(8);
    }
}
