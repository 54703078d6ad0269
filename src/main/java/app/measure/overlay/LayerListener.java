package app.measure.overlay;

/** Told of each overlay node a layer manager creates, before it is announced to the LayerListener2s. */
public interface LayerListener {
    void layerAdded(Drawable2 layer);
}
