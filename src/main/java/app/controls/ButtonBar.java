package app.controls;

import android.content.Context;
import android.util.AttributeSet;

import controls.ControlBar;

/**
 * The control bar under the name the tracker screen uses.
 */
public class ButtonBar extends ControlBar {
    public ButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
