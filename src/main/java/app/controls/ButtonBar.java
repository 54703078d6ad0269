package app.controls;

import android.content.Context;
import android.util.AttributeSet;

import controls.ControlBar;

/**
 * The control bar of the tracker screen.
 */
public class ButtonBar extends ControlBar {
    public ButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
