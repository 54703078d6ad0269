package app.geometry;

/**
 * A state plane zone: its id in the zone shapefile and the EPSG codes of its projection in
 * metres and in US survey feet.
 */
public final class ZoneInfo {
    public final int zoneId;
    public final int epsgCode;
    public final int usEpsgCode;

    public ZoneInfo(int zoneId, int epsgCode, int usEpsgCode) {
        this.zoneId = zoneId;
        this.epsgCode = epsgCode;
        this.usEpsgCode = usEpsgCode;
    }
}
