package app.dialogs;

import app.geometry.Layer;

/** Hears the surface selection dialog: the two surfaces chosen, or that it was cancelled. */
public interface SurfaceSelectionListener {
    void onSurfacesSelected(Layer originalLayer, Layer selectedLayer, boolean cancelled);

    void onSurfaceSelectionCancelled();
}
