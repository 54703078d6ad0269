package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The map's row of control buttons. Screens rebuild it on resume: clear, then one button per slot
 * id (1000 to 1004), a placeholder image where a control is off.
 */
public class ControlBar extends LinearLayout {

    public ControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void clear() {
        removeAllViews();
    }

    public final ImageButton addButton(Context context, int imageId, int id) {
        return addSizedButton(context, imageId, id, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final ImageButton addSizedButton(Context context, int imageId, int id, int width, int height) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(imageId);
        button.setId(id);
        addView(button, new LinearLayout.LayoutParams(width, height));
        return button;
    }
}
