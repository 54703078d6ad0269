package mapview;

/**
 * Calls that the map view makes on the info views laid over it.
 */
public interface ViewCallbacks {
    void onZoom(boolean in);

    void refreshInfo();

    void refreshLabels();

    void onVisibilityChanged(boolean visible);

    void onSizeChanged(int w, int h, int oldw, int oldh);
}
