package com.dratalia.location;

/**
 * Quality of a position fix, as carried in a location's "FixType" extra. The first four are usable
 * fixes (views pan the map for them); UNKNOWN means no usable data.
 */
public enum GPSDataStatus {
    FIXED("Fixed"),
    FLOAT("Float"),
    DGPS("DGPS"),
    AUTONOMOUS("Autonomous"),
    UNKNOWN("Unknown");

    /** The name written into the "FixType" extra. */
    public final String label;

    GPSDataStatus(String label) {
        this.label = label;
    }

    /**
     * The status whose label or constant name is the given text; null and any other text give
     * UNKNOWN.
     */
    public static GPSDataStatus valueOfName(String name) {
        for (GPSDataStatus status : values()) {
            if (status.label.equals(name) || status.name().equals(name)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    /**
     * The status for the quality indicator of an NMEA GGA sentence: 1 autonomous, 2 differential,
     * 4 RTK fixed, 5 RTK float; 0 (no fix) and the estimated or simulated kinds are UNKNOWN.
     */
    public static GPSDataStatus fromGgaQuality(int quality) {
        switch (quality) {
            case 1:
                return AUTONOMOUS;
            case 2:
                return DGPS;
            case 4:
                return FIXED;
            case 5:
                return FLOAT;
            default:
                return UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return label;
    }
}
