/*
 * Enumerates four coordinate kinds, each bound to a fixed number from 0 to 3 that a() returns
 * unchanged.
 */
package app.messages;

public enum CoordinateType implements H3.E1_2 {

    LATITUDE(0),
    LONGITUDE(1),
    ALTITUDE(2),
    COMPASS(3);

    public final int number;

    static {
        values();
    }

    CoordinateType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return this.number;
    }

}
