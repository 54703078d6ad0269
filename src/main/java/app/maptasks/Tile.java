/*
 * Holds one map tile's bitmap and its x, y and zoom position, converts that position to latitude
 * and longitude bounds, and orders tiles by x.
 */
package app.maptasks;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Tile implements Comparable {

    public Bitmap bitmap;
    public int x, y, zoom;

    /**
     * Works in a 256-unit world, where a tile spans 256 units at zoom 0 and 128 at zoom 1. For
     * tile x 0, y 0, zoom 0, the latitudes come out near -85.05 and 85.05 and the longitudes at
     * -180 and 180. Values are cast to float before the LatLng objects are built.
     */
    public static LatLngBounds toBounds(Tile tile) {
        double size = 256.0 / Math.pow(2.0, (double) tile.zoom);
        double left = (double) tile.x * size;
        double top = (double) tile.y * size;
        // inverse Mercator: world pixel row to latitude in degrees
        double south = (Math.atan(Math.exp((top + size - 128.0) / -40.74366543152521)) * 2.0 - 1.5707963267948966)
                / 0.017453292519943295;
        double north = (Math.atan(Math.exp((top - 128.0) / -40.74366543152521)) * 2.0 - 1.5707963267948966)
                / 0.017453292519943295;
        LatLng southWest = new LatLng((float) south, (float) ((left - 128.0) / 0.711111111));
        LatLng northEast = new LatLng((float) north, (float) ((size + left - 128.0) / 0.711111111));
        return new LatLngBounds(southWest, northEast);
    }

    @Override
    public final int compareTo(Object other) {
        return this.x - ((Tile) other).x;
    }
}
