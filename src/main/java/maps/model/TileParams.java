/*
 * An immutable holder for one tile's parameters: a timestamp, a source job, a tile type, latitude,
 * longitude and a count. The constructor sets every field exactly once.
 */
package maps.model;

import core.DeferredJob;

public final class TileParams {
    public final long timestamp;
    public final DeferredJob source;
    public final TileType type;
    public final double latitude;
    public final double longitude;
    public final int count;

    public TileParams(long timestamp, DeferredJob source, TileType type, double latitude, double longitude, int count) {
        this.timestamp = timestamp;
        this.source = source;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
    }
}
