package app.design;

import app.style.PlainStyle;

/** The style of the elements that show the selection: 0 the selected paths, 1 the selected points. */
public class SelectionStyle extends PlainStyle {
    public final int kind;

    public SelectionStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSelection() {
        return true;
    }
}
