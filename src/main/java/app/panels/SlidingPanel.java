package app.panels;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dratalia.smartsuite.view.settings.ViewSettings;

import panel.PanelLayout;

/**
 * Shows the settings tree as a panel along the right side of the map's RelativeLayout, and hides
 * it again. Where the panel and the map share a parent, the map gives way to the panel. Its
 * panelView is the settings tree, its contentView the map.
 */
public class SlidingPanel extends PanelLayout {
    public ViewSettings settingsView;
    /**
     * The map's overlay, handed in by the screen with the views.
     */
    public Object overlay;
    /**
     * View.VISIBLE while the panel is shown, else View.GONE.
     */
    public int state;
    public boolean sharedParent;
    public Display display;
    public RelativeLayout.LayoutParams contentParams;

    public final int getRotation() {
        return display.getRotation();
    }

    @Override
    public int getOrientation() {
        return getRotation();
    }

    public final boolean isShown() {
        return state == View.VISIBLE;
    }

    public final void setPanelVisibility(int visibility) {
        state = visibility;
        orientation = getRotation() == 0 ? 0 : 1;
        layout();
    }

    /**
     * Places the panel for the state and orientation: two thirds of the width in the natural
     * rotation, a third when turned.
     */
    public final void layout() {
        Point size = new Point();
        display.getSize(size);
        int width = orientation == 0 ? size.x * 2 / 3 : size.x / 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        panelView.setLayoutParams(params);
        panelView.setVisibility(state);
        if (sharedParent) {
            if (panelView.getId() == View.NO_ID) {
                panelView.setId(View.generateViewId());
            }
            if (state == View.VISIBLE) {
                contentParams.addRule(RelativeLayout.LEFT_OF, panelView.getId());
            } else {
                contentParams.removeRule(RelativeLayout.LEFT_OF);
            }
            contentView.setLayoutParams(contentParams);
        }
    }
}
