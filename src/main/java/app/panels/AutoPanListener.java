package app.panels;

/** Told when the map starts or stops following the GPS position. */
public interface AutoPanListener {
    void onAutoPanChanged(boolean enabled);
}
