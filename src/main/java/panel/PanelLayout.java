package panel;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

/**
 * A panel laid beside the screen's content: shown docked on the left with a width or at the
 * bottom with a height, and hidden again (WeakTargetHandler lays it out on the main thread).
 * With adjustContent the content gives way to the panel.
 */
public abstract class PanelLayout {
    /** Handler of the screen that owns the panel. */
    public Handler handler;
    /** The orientation the panel was last laid out in: 0 in the display's natural rotation, else 1. */
    public int orientation;
    /** Told of the panel's changes; may be null. */
    public Object listener;
    /** The view that is shown and hidden. */
    public View panelView;
    /** The content beside the panel. */
    public View contentView;
    public boolean adjustContent;
    /** The content's size before the panel was first shown. */
    public ViewGroup.LayoutParams originalParams;
    /** Nothing sets it. */
    public HideTimer timer;

    /** The display's rotation now. */
    public abstract int getOrientation();
}
