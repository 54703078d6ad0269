package app.measure.overlay;

import app.geometry.Point3;

/**
 * A marker icon that follows a moving position (the current point of a measure): moving it and
 * calling invalidate draws it at the new place. Nothing creates one here.
 */
public abstract class MarkerElement implements Element {
    public Point3 position;

    /** The position changed: with redraw the marker is drawn again at once. */
    public abstract void invalidate(boolean redraw);
}
