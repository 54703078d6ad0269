/*
 * Collects tiles into a group, keeps the group's latitude and longitude range from its lowest-x
 * and highest-x tiles, and orders groups by the stored tile row.
 */
package app.maptasks;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

public final class TileGroup implements Comparable {

    public final ArrayList tiles;
    public double maxLat;
    public double minLat;
    public double maxLng;
    public double minLng;
    public int minTileY;

    public TileGroup() {
        this.minTileY = -1;
        this.minLat = 0.0;
        this.maxLat = 0.0;
        this.maxLng = 0.0;
        this.minLng = 0.0;
        this.tiles = new ArrayList<>();
    }

    /**
     * minTileY takes the y of the tile just added, and then the list is sorted by x. Bounds come
     * from the southwest corner of the first tile and the northeast corner of the last, so they
     * describe the whole group only when all its tiles share one row.
     */
    public static void addTile(TileGroup tileGroup, Tile tile) {
        ArrayList tiles = tileGroup.tiles;
        tiles.add(tile);
        tileGroup.minTileY = tile.y;
        Collections.sort(tiles);
        LatLng first = Tile.toBounds((Tile) tiles.get(0)).southwest;
        tileGroup.minLat = first.latitude;
        tileGroup.minLng = first.longitude;
        LatLng last = Tile.toBounds((Tile) tiles.get(tiles.size() - 1)).northeast;
        tileGroup.maxLat = last.latitude;
        tileGroup.maxLng = last.longitude;
    }

    @Override
    public final int compareTo(Object other) {
        return this.minTileY - ((TileGroup) other).minTileY;
    }
}
