package app.measure.overlay;

/** Listens for layers being created, deleted or changed. */
public interface LayerListener2
{
	/**
	 * Each call may carry several affected elements at once.
	 */
	void layerCreated (Element ... items);
	void layerDeleted (Element ... items);
	void layerChanged (Element ... items);
}
