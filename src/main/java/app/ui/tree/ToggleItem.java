/*
 * Tree row whose checkbox shows and flips the visibility of a Drawable2 element. Each constructor
 * fills a different subset: a Layer or Element target with the host activity, a Binder that also
 * saves the state, or a note shown under the name; TreeAdapter.onClick acts on whichever are set.
 */
package app.ui.tree;

import app.alignment.Binder;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.Layer;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

public final class ToggleItem extends TreeItem {
    /**
     * Typed Object so it can hold either a Layer or an Element.
     */
    public Object target;
    public final Element element;
    public String note;
    public SmartDirtActivity activity;

    @Override
    public final int getLayoutId() {
        return R.layout.widget_check_item;
    }

    public ToggleItem(String name, String caption, Element element, Layer target, SmartDirtActivity activity) {
        super(name);
        this.caption = caption;
        this.element = element;
        this.target = target;
        this.activity = activity;
    }

    public ToggleItem(String name, String note, String caption, Drawable2 element) {
        super(name);
        this.caption = caption;
        this.element = element;
        // A null or blank note leaves note null, so the adapter hides the sub-text line.
        if (note == null || note.trim().isEmpty()) {
            return;
        }
        this.note = note;
    }

    public ToggleItem(String name, String caption, Element element, Element target, SmartDirtActivity activity, Binder binder) {
        super(name);
        this.caption = caption;
        this.element = element;
        this.target = target;
        this.activity = activity;
        this.store = binder;
    }

    public ToggleItem(String name, String caption, Element element) {
        super(name);
        this.caption = caption;
        this.element = element;
        this.note = null;

    }
}
