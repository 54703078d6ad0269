package app.design;

/**
 * How a measure is drawn: enabled fills its outline.
 */
public class MeasureStyle {
    public boolean enabled;

    public MeasureStyle(boolean enabled) {
        this.enabled = enabled;
    }
}
