package app.measure.overlay;

import java.util.ArrayList;

/**
 * Base of the managers of the overlay tree: finds nodes by key and tells the listeners of the
 * nodes it creates.
 */
public abstract class AbstractLayerManager {
    /** The LayerListener2s told of created and deleted nodes. */
    public ArrayList listeners;
    /** The LayerListener told of each single node as it is added; may be null. */
    public Object listener;

    public abstract Element getLayer(Object key);

    /** Every node the manager holds. */
    public abstract ArrayList getAllLayers();

    /** Announces newly built nodes (a batch, roots included) to every LayerListener2 as created. */
    public final void notifyLayersChanged(Element... items) {
        for (Object l : listeners) {
            if (l != null) {
                ((LayerListener2) l).layerCreated(items);
            }
        }
    }

    /** Tells every LayerListener2 that items changed, so they are drawn again. */
    public final void refreshLayers(Element... items) {
        for (Object l : listeners) {
            if (l != null) {
                ((LayerListener2) l).layerChanged(items);
            }
        }
    }

    /** Tells the listeners that every node changed (a broadcast asked for the map to be redrawn). */
    public final void refresh() {
        ArrayList all = getAllLayers();
        refreshLayers((Element[]) all.toArray(new Element[all.size()]));
    }
}
