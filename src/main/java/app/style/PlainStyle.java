package app.style;

/**
 * How the layer manager draws the elements it creates while the style is set on it: plainly, in
 * their own colours.
 */
public class PlainStyle {
    /** Whether the elements are drawn as selected. */
    public boolean isSelection() {
        return false;
    }
}
